/*
 * Handles taps in the subway picker's line list. Row 0 opens SearchResultManage with only type
 * "subway". Any other row becomes the selected line, and the station list is rebuilt for it. Row
 * clicks are tracked by the tapped line's subName first.
 */
package com.dordezo.ui.search.house;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dordezo.adapter.AreaListAdapter;
import com.dordezo.adapter.AreaSubSelectAdapter;
import com.dordezo.main.R;
import com.dordezo.utils.StatisticsManager;

final class SubwayLineItemClickListener implements AdapterView.OnItemClickListener {
   final SearchHouseSubwayOption owner;

   SubwayLineItemClickListener(SearchHouseSubwayOption option) {
      this.owner = option;
   }

   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      StatisticsManager.getInstance(this.owner);
      // Tracking indexes subways by position for every row, so subways must have an entry at
      // position 0.
      StatisticsManager.trackSubwayLine(this.owner.subways.get(position).subName);
      if(position == 0) {
         Intent intent = new Intent();
         intent.setClass(this.owner, SearchResultManage.class);
         intent.putExtra("type", "subway");
         this.owner.finish();
         this.owner.startActivity(intent);
         this.owner.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
      } else {
         // The line adapter is created on first use and afterwards only moved to the new
         // selection.
         this.owner.selectedSubwayIndex = position;
         if(this.owner.subwayAdapter == null) {
            this.owner.subwayAdapter = new AreaListAdapter(this.owner, this.owner.subways, this.owner.selectedSubwayIndex);
            this.owner.areaList.setAdapter(this.owner.subwayAdapter);
         } else {
            this.owner.subwayAdapter.setSelectedPosition(this.owner.selectedSubwayIndex);
         }

         // A new station adapter is built for each line, with -1 as its sub-selection argument.
         AreaSubSelectAdapter stationAdapter = new AreaSubSelectAdapter(this.owner, this.owner.subways, this.owner.selectedSubwayIndex, -1);
         this.owner.subAreaList.setAdapter(stationAdapter);
      }

   }
}
