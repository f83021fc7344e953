/*
 * Opens HouseInformation for the tapped result row, passing the house's sellId and roomId. The tap
 * is tracked first, and the whole handler is skipped when PayUtils.isRapidClick returns true.
 */
package com.dordezo.ui.search.house;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dordezo.main.R;
import com.dordezo.utils.PayUtils;
import com.dordezo.utils.StatisticsManager;

final class ResultItemClickListener implements AdapterView.OnItemClickListener {
   final SearchResultManage owner;

   ResultItemClickListener(SearchResultManage manage) {
      this.owner = manage;
   }

   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      if(!PayUtils.isRapidClick()) {
         StatisticsManager.getInstance(this.owner);
         StatisticsManager.trackSearchDetail();
         Intent intent = new Intent(this.owner, HouseInformation.class);
         // the list has two header rows before the first house
         if(position - 2 >= 0) {
            // Example: position 2 opens houseList item 0, while positions 0 and 1 open nothing
            // even though the tap was already tracked.
            intent.putExtra("sellid", this.owner.houseList.get(position - 2).sellId);
            intent.putExtra("roomId", this.owner.houseList.get(position - 2).roomId);
            this.owner.startActivity(intent);
            this.owner.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
         }
      }

   }
}
