/*
 * Applies the choices from the "more" filter dropdown. It hides the dropdown, refreshes tab 2,
 * labels the tab from the rental type and tracks the choice. It then stores the params and reloads
 * results from page 1.
 */
package com.dordezo.ui.search.house;

import android.text.TextUtils;
import android.view.View;

import com.dordezo.model.FilterParams;
import com.dordezo.searchview.OnOtherFilterListener;
import com.dordezo.utils.StatisticsManager;

final class ResultTypeCallback implements OnOtherFilterListener {
   final SearchResultManage owner;

   ResultTypeCallback(SearchResultManage manage) {
      this.owner = manage;
   }

   public final void onOtherFilterSelected(FilterParams params) {
      this.owner.otherSearchBar.setVisibility(View.INVISIBLE);
      this.owner.refreshTabState(2);
      // A null params only hides the bar and refreshes the tab; nothing is stored or reloaded.
      if(params != null) {
         // rentalType "1" shows 公寓 and "0" shows 个人, both tracked by trackSourceApartment. Any
         // other value shows 更多 untracked, and an empty one shows 更多 and calls trackSourceUnl.
         if(!TextUtils.isEmpty(params.rentalType)) {
            if(params.rentalType.equals("1")) {
               this.owner.otherText.setText("公寓");
               StatisticsManager.getInstance(this.owner);
               StatisticsManager.trackSourceApartment();
            } else if(params.rentalType.equals("0")) {
               this.owner.otherText.setText("个人");
               StatisticsManager.getInstance(this.owner);
               StatisticsManager.trackSourceApartment();
            } else {
               this.owner.otherText.setText("更多");
            }
         } else {
            this.owner.otherText.setText("更多");
            StatisticsManager.getInstance(this.owner);
            StatisticsManager.trackSourceUnl();
         }

         // The whole params object replaces searchParams, and the loading dialog appears only if
         // houses are already listed.
         this.owner.searchParams = params;
         SearchResultManage.resetPageNum(this.owner, 1);
         if(this.owner.houseList != null && this.owner.houseList.size() != 0) {
            this.owner.loadingDialog.show();
         }

         this.owner.loadHouses(this.owner.pageNum);
      }

   }
}
