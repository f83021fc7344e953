/*
 * Fills the keyword screen's list with suggestions for one query typed into the field. On success
 * it replaces the owner's suggestions with the parsed response and drops the history header and
 * footer. It then puts a new adapter on resultList and switches item taps to suggestion mode.
 */
package com.dordezo.ui.search.house;

import org.apache.http.Header;
import org.json.JSONObject;

import com.dordezo.adapter.SearchResultAdapter;
import com.dordezo.model.SearchResultInfo;
import com.dordezo.utils.StatisticsManager;
import com.loopj.android.http.JsonHttpResponseHandler;

final class KeywordSuggestHandler extends JsonHttpResponseHandler {
   final KeywordTextWatcher watcher;
   private final CharSequence query;

   KeywordSuggestHandler(KeywordTextWatcher watcher1, CharSequence query1) {
      this.watcher = watcher1;
      this.query = query1;
   }

   public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
   }

   public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
      // Clearing before addAll makes each response replace, not extend, the list.
      this.watcher.owner.suggestions.clear();
      this.watcher.owner.suggestions.addAll(SearchResultInfo.parseList(response));
      if(this.watcher.owner.headerFooterShown) {
         this.watcher.owner.resultList.removeHeaderView(this.watcher.owner.headerView);
         this.watcher.owner.resultList.removeFooterView(this.watcher.owner.footerView);
         SearchHouseKeywordOption.markHeaderFooterHidden(this.watcher.owner, false);
      }

      // A fresh SearchResultAdapter replaces whatever adapter resultList held, and setKeyword
      // receives the query that produced this response.
      this.watcher.owner.keywordAdapter = new SearchResultAdapter(this.watcher.owner, this.watcher.owner.suggestions);
      this.watcher.owner.resultList.setAdapter(this.watcher.owner.keywordAdapter);
      this.watcher.owner.keywordAdapter.setKeyword(this.query.toString());
      // With showHistory false, KeywordItemClickListener reads taps from suggestions.
      this.watcher.owner.showHistory = false;
      StatisticsManager.getInstance(this.watcher.owner);
      StatisticsManager.trackSearchKeywordInput(this.query.toString());
   }

   public final void onFinish() {
   }
}
