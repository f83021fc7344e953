/*
 * Applies a price choice. It hides the price dropdown, refreshes tab 1, stores the value in price
 * and reloads results from page 1.
 */
package com.dordezo.ui.search.house;

import android.text.TextUtils;
import android.view.View;

import com.dordezo.searchview.OnValueSelectedListener;

final class SearchQueryCallback implements OnValueSelectedListener {
   final SearchResultManage owner;

   SearchQueryCallback(SearchResultManage manage) {
      this.owner = manage;
   }

   public final void onValueSelected(String label, String value) {
      this.owner.priceSearchBar.setVisibility(View.INVISIBLE);
      this.owner.refreshTabState(1);
      // An empty label keeps the old tab text, but price is still replaced by the new value.
      if(!TextUtils.isEmpty(label)) {
         this.owner.priceText.setText(label);
      }

      this.owner.price = value;
      SearchResultManage.resetPageNum(this.owner, 1);
      // The loading dialog is shown only when houses are already listed.
      if(this.owner.houseList != null && this.owner.houseList.size() != 0) {
         this.owner.loadingDialog.show();
      }

      this.owner.loadHouses(this.owner.pageNum);
   }
}
