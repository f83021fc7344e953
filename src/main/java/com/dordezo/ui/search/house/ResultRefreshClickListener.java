/*
 * Reloads results from page 1; the page number is reset first so loadHouses receives 1.
 */
package com.dordezo.ui.search.house;

import android.view.View;

final class ResultRefreshClickListener implements View.OnClickListener {
   final SearchResultManage owner;

   ResultRefreshClickListener(SearchResultManage manage) {
      this.owner = manage;
   }

   public final void onClick(View view) {
      SearchResultManage.resetPageNum(this.owner, 1);
      this.owner.loadHouses(this.owner.pageNum);
   }
}
