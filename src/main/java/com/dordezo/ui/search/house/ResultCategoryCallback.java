/*
 * Handles a choice from the sort dropdown. It hides the dropdown and refreshes tab 3. It shows the
 * loading dialog only when results are already listed, then passes the value to applySort after
 * PayUtils.toInt parses it.
 */
package com.dordezo.ui.search.house;

import android.view.View;
import com.dordezo.searchview.OnValueSelectedListener;
import com.dordezo.utils.PayUtils;

final class ResultCategoryCallback implements OnValueSelectedListener {
   final SearchResultManage owner;

   ResultCategoryCallback(SearchResultManage manage) {
      this.owner = manage;
   }

   public final void onValueSelected(String label, String value) {
      this.owner.orderSearchBar.setVisibility(View.INVISIBLE);
      this.owner.refreshTabState(3);
      if(this.owner.houseList != null && this.owner.houseList.size() != 0) {
         this.owner.loadingDialog.show();
      }

      this.owner.applySort(PayUtils.toInt(value));
   }
}
