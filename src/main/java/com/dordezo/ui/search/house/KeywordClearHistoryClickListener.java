/*
 * Wipes keyword history in a fixed order. It clears the database, then the in-memory list the
 * adapter shows, notifies the adapter, updates the header and footer through toggleHeaderFooter,
 * and installs the empty view.
 */
package com.dordezo.ui.search.house;

import android.view.View;

final class KeywordClearHistoryClickListener implements View.OnClickListener {
   final SearchHouseKeywordOption owner;

   KeywordClearHistoryClickListener(SearchHouseKeywordOption option) {
      this.owner = option;
   }

   public final void onClick(View view) {
      this.owner.historyDb.clearAll();
      this.owner.history.clear();
      this.owner.historyAdapter.notifyDataSetChanged();
      SearchHouseKeywordOption.toggleHeaderFooter(this.owner);
      this.owner.resultList.setEmptyView(this.owner.emptyView);
   }
}
