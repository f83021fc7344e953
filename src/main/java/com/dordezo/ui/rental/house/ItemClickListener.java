/*
 * Routes a tap on a house row according to the mode set by FilterMenuClickListener. Local houses
 * are loaded through dbHelper and edited in MainRentalHouse for a result. Server houses with
 * status 1 open through HousingManage.openHouseDetail, and other server houses open the read-only
 * HouseInformation screen. In modes 2 and 3 the row is looked up in houses at position minus one,
 * so tapping position 1 uses houses.get(0).
 */
package com.dordezo.ui.rental.house;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dordezo.main.R;
import com.dordezo.ui.search.house.HouseInformation;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    final HousingManage housingManage;

    ItemClickListener(HousingManage housingManage) {
        this.housingManage = housingManage;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
    	// Mode 1 identifies the house by the adapter's row id rather than by its list position.
    	if(housingManage.mode == 1) {
            housingManage.dbHelper.loadHouse(new StringBuilder(String.valueOf(id)).toString());
            Intent i = new Intent(housingManage, MainRentalHouse.class);
            i.putExtra("oper", "LOCAL_RENT_HOUSE_EDITOR");
            i.putExtra("id", new StringBuilder(String.valueOf(id)).toString());
            housingManage.startActivityForResult(i, housingManage.requestEdit);
            housingManage.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    	} else if(housingManage.mode == 2){
            if(housingManage.houses.get(position - 1).status == 1){
                HousingManage.openHouseDetail(housingManage, position - 1);
            }else{
                // HouseInformation is started without a result request, so returning from it does
                // not trigger a reload through onActivityResult.
                Intent it = new Intent(housingManage, HouseInformation.class);
                it.putExtra("type", "house");
                it.putExtra("userHouse", 1);
                it.putExtra("sellid", housingManage.houses.get(position - 1).id);
                it.putExtra("flag", "landload");
                housingManage.startActivity(it);
                housingManage.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
    	} else if(housingManage.mode == 3){
    		if(housingManage.houses.get(position - 1).origin == 0){
                housingManage.dbHelper.loadHouse(housingManage.houses.get(position - 1).id);
                Intent i = new Intent(housingManage, MainRentalHouse.class);
                i.putExtra("oper", "LOCAL_RENT_HOUSE_EDITOR");
                i.putExtra("id", housingManage.houses.get(position - 1).id);
                housingManage.startActivityForResult(i, housingManage.requestEdit);
                housingManage.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    		} else {
                if(housingManage.houses.get(position - 1).status == 1){
                    HousingManage.openHouseDetail(housingManage, position - 1);
                }else{
                    Intent it = new Intent(housingManage, HouseInformation.class);
                    it.putExtra("type", "house");
                    it.putExtra("userHouse", 1);
                    it.putExtra("sellid", housingManage.houses.get(position - 1).id);
                    it.putExtra("flag", "landload");
                    housingManage.startActivity(it);
                    housingManage.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
    		}
    	}
    }
}
