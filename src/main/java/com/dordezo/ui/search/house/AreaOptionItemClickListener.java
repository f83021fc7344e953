/*
 * Turns a tap in the area picker's business-area list into a search. It reads the area chosen by
 * selectedAreaIndex, records the tapped row for statistics, then closes the picker and opens
 * SearchResultManage. Row 0 searches the whole district by its dicId in the "disId" extra. Any
 * other row searches one business area by its bizId in the "bizId" extra.
 */
package com.dordezo.ui.search.house;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dordezo.main.R;
import com.dordezo.utils.StatisticsManager;

final class AreaOptionItemClickListener implements AdapterView.OnItemClickListener {
   final SearchHouseAreaOption option;

   AreaOptionItemClickListener(SearchHouseAreaOption option1) {
      this.option = option1;
   }

   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      StatisticsManager.getInstance(this.option);
      // Tracking runs for every row, row 0 included, so bizList must hold an entry at position 0
      // for the whole-district row.
      StatisticsManager.trackBusinessArea(this.option.areas.get(this.option.selectedAreaIndex).bizList.get(position).bizName);
      if(position == 0) {
         this.option.areaName = this.option.areas.get(this.option.selectedAreaIndex).dicId;
         Intent intent = new Intent();
         intent.setClass(this.option, SearchResultManage.class);
         intent.putExtra("disId", this.option.areaName);
         intent.putExtra("type", "area");
         intent.putExtra("name", this.option.areas.get(this.option.selectedAreaIndex).dicName);
         intent.putExtra("listP", this.option.selectedAreaIndex);
         // finish runs before startActivity, so the picker leaves the back stack and Back from the
         // results does not return to it.
         this.option.finish();
         this.option.startActivity(intent);
         this.option.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
      } else {
         this.option.areaName = this.option.areas.get(this.option.selectedAreaIndex).dicId;
         // Example: with selectedAreaIndex 2 and row 3 tapped, bizId comes from
         // areas[2].bizList[3], and the indices travel as listP 2 and listSubP 3.
         this.option.subAreaName = this.option.areas.get(this.option.selectedAreaIndex).bizList.get(position).bizId;
         Intent intent = new Intent();
         intent.setClass(this.option, SearchResultManage.class);
         intent.putExtra("bizId", this.option.subAreaName);
         intent.putExtra("type", "area");
         intent.putExtra("name", this.option.areas.get(this.option.selectedAreaIndex).bizList.get(position).bizName);
         intent.putExtra("listP", this.option.selectedAreaIndex);
         intent.putExtra("listSubP", position);
         this.option.finish();
         this.option.startActivity(intent);
         this.option.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
      }

   }
}
