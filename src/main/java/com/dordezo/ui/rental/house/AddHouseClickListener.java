/*
 * Opens the rental house editor in local add mode when clicked, asks for a result under the
 * activity's requestEdit code, and slides the new screen in from the right.
 */
package com.dordezo.ui.rental.house;

import android.content.Intent;
import android.view.View;

import com.dordezo.main.R;

final class AddHouseClickListener implements View.OnClickListener {
    final HousingManage housingManage;

    AddHouseClickListener(HousingManage housingManage) {
        this.housingManage = housingManage;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent(housingManage, MainRentalHouse.class);
        i.putExtra("oper", "LOCAL_RENT_HOUSE_ADD");
        housingManage.startActivityForResult(i, housingManage.requestEdit);
        housingManage.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
