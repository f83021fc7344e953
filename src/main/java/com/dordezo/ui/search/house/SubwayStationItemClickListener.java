/*
 * Handles taps in the subway picker's station list for the line chosen by selectedSubwayIndex. Row
 * 0 stands for the whole line: it opens SearchResultManage with the line's subCode as lineId and
 * the line's name. Any other row searches one station by its stationCode as stationId, along with
 * the row index.
 */
package com.dordezo.ui.search.house;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dordezo.main.R;
import com.dordezo.utils.StatisticsManager;

final class SubwayStationItemClickListener implements AdapterView.OnItemClickListener {
   final SearchHouseSubwayOption owner;

   SubwayStationItemClickListener(SearchHouseSubwayOption option) {
      this.owner = option;
   }

   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      StatisticsManager.getInstance(this.owner);
      // Tracking reads bizList at position for every row, row 0 included.
      StatisticsManager.trackSubwayStation(this.owner.subways.get(this.owner.selectedSubwayIndex).bizList.get(position).stationName);
      if(position == 0) {
         Intent intent = new Intent();
         intent.putExtra("lineId", this.owner.subways.get(this.owner.selectedSubwayIndex).subCode);
         intent.putExtra("name", this.owner.subways.get(this.owner.selectedSubwayIndex).subName);
         intent.putExtra("listP", this.owner.selectedSubwayIndex);
         intent.putExtra("type", "subway");
         intent.setClass(this.owner, SearchResultManage.class);
         // finish runs before startActivity, so the picker is removed from the back stack.
         this.owner.finish();
         this.owner.startActivity(intent);
         this.owner.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
      } else {
         // Example: with selectedSubwayIndex 1 and row 4 tapped, stationId is
         // subways[1].bizList[4].stationCode, sent with listP 1 and listSubP 4.
         this.owner.pendingName = this.owner.subways.get(this.owner.selectedSubwayIndex).bizList.get(position).stationCode;
         Intent intent = new Intent();
         intent.putExtra("stationId", this.owner.pendingName);
         intent.putExtra("name", this.owner.subways.get(this.owner.selectedSubwayIndex).bizList.get(position).stationName);
         intent.putExtra("listP", this.owner.selectedSubwayIndex);
         intent.putExtra("listSubP", position);
         intent.putExtra("type", "subway");
         intent.setClass(this.owner, SearchResultManage.class);
         this.owner.finish();
         this.owner.startActivity(intent);
         this.owner.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
      }

   }
}
