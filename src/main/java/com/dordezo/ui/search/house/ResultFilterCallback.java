/*
 * Applies a location choice from the district dropdown. It shows the label, hides the dropdown,
 * refreshes tab 0 and clears every location key and the keyword. It then sets the single key the
 * choice implies and reloads results from page 1.
 */
package com.dordezo.ui.search.house;

import android.text.TextUtils;
import android.view.View;

import com.dordezo.searchview.OnFilterSelectedListener;

final class ResultFilterCallback implements OnFilterSelectedListener {
   final SearchResultManage owner;

   ResultFilterCallback(SearchResultManage manage) {
      this.owner = manage;
   }

   public final void onFilterSelected(String parentId, String childId, int filterType, String label) {
      this.owner.districtText.setText(label);
      this.owner.areaSearchBar.setVisibility(View.INVISIBLE);
      this.owner.refreshTabState(0);
      // Clearing all keys first means only the one set below is sent, whichever filter was active
      // before.
      this.owner.bizId = "";
      this.owner.disId = "";
      this.owner.lineId = "";
      this.owner.stationId = "";
      this.owner.queryKey = "";
      this.owner.districtName = "";
      this.owner.updateQueryKeyText();
      // 1 is an area filter, 2 a subway filter
      if(filterType == 1) {
         // An empty childId means the whole parent was picked; for example, type 1 with parent 5
         // and no child sets disId 5 and leaves bizId empty.
         if(TextUtils.isEmpty(childId)) {
            this.owner.disId = parentId;
         } else {
            this.owner.bizId = childId;
         }
      } else if(filterType == 2) {
         if(TextUtils.isEmpty(childId)) {
            this.owner.lineId = parentId;
         } else {
            this.owner.stationId = childId;
         }
      }

      SearchResultManage.resetPageNum(this.owner, 1);
      // The loading dialog is shown only when houses are already listed.
      if(this.owner.houseList != null && this.owner.houseList.size() != 0) {
         this.owner.loadingDialog.show();
      }

      this.owner.loadHouses(this.owner.pageNum);
   }
}
