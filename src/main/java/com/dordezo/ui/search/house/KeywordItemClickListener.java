/*
 * Turns a tap on a history row or a suggestion row into a search query in "q". It then either
 * opens SearchResultManage or, for the results-screen caller, returns the query as result code 1.
 * showHistory, set by KeywordTextWatcher and KeywordSuggestHandler, decides which list the
 * position indexes.
 */
package com.dordezo.ui.search.house;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dordezo.utils.StatisticsManager;

final class KeywordItemClickListener implements AdapterView.OnItemClickListener {
   final SearchHouseKeywordOption owner;

   KeywordItemClickListener(SearchHouseKeywordOption option) {
      this.owner = option;
   }

   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      Intent intent = new Intent();
      if(this.owner.showHistory) {
         // History rows are offset by one for a header row, so position 3 reads history item 2;
         // position 0 falls back to item 0 and is not tracked.
         if(position - 1 >= 0) {
            intent.putExtra("q", this.owner.history.get(position - 1).toString());
            StatisticsManager.getInstance(this.owner);
            StatisticsManager.trackSearchKeywordFinish(this.owner.history.get(position - 1).toString());
         } else {
            intent.putExtra("q", this.owner.history.get(position).toString());
         }
      } else if(this.owner.suggestions != null && this.owner.suggestions.size() != 0) {
         this.owner.historyDb.addKeyword(this.owner.suggestions.get(position).getTitle());
         intent.putExtra("q", this.owner.suggestions.get(position).getTitle());
         StatisticsManager.getInstance(this.owner);
         StatisticsManager.trackSearchKeywordFinish(this.owner.suggestions.get(position).getTitle());
      }

      // This branch finishes after starting the results screen, while the result branch finishes
      // first and then sets the transition.
      if(!"SeekHouseSelectResultManage".equals(this.owner.className)) {
         intent.setClass(this.owner, SearchResultManage.class);
         this.owner.startActivity(intent);
         this.owner.overridePendingTransition(0, 0);
         this.owner.finish();
      } else {
         this.owner.setResult(1, intent);
         this.owner.finish();
         this.owner.overridePendingTransition(0, 0);
      }

   }
}
