/*
 * Watches the keyword field. After each change it shows or removes the clear icon. On each change
 * it either requests suggestions from the server, answered by KeywordSuggestHandler, or, for blank
 * text, returns the list to history mode.
 */
package com.dordezo.ui.search.house;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.dordezo.utils.AppStringUtils;
import com.dordezo.utils.HttpHelper;
import com.loopj.android.http.RequestParams;

final class KeywordTextWatcher implements TextWatcher {
   final SearchHouseKeywordOption owner;
   /**
    * True while the field has no trailing drawable; it flips only when the field switches between
    * empty and non-empty, so drawables are not reset on every keystroke.
    */
   private boolean clearIconShown;

   KeywordTextWatcher(SearchHouseKeywordOption option) {
      this.owner = option;
      this.clearIconShown = true;
   }

   public final void afterTextChanged(Editable editable) {
      if(TextUtils.isEmpty(editable)) {
         if(!this.clearIconShown) {
            this.owner.searchEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            this.clearIconShown = true;
         }
      } else if(this.clearIconShown) {
         this.owner.searchEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, this.owner.clearIcon, null);
         this.clearIconShown = false;
      }

   }

   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      // Every non-blank change sends its own request, with spaces written as %20, so "two rooms"
      // is sent as "two%20rooms".
      if(!AppStringUtils.isBlank(text.toString())) {
         RequestParams params = new RequestParams();
         params.put("q", text.toString().replaceAll(" ", "%20"));
         HttpHelper.get("http://api.rental.example/find/words", params, new KeywordSuggestHandler(this, text));
      } else {
         // Blank text removes the header and footer if shown, reloads the history, and sets
         // showHistory so taps read history again.
         if(this.owner.headerFooterShown) {
            this.owner.resultList.removeHeaderView(this.owner.headerView);
            this.owner.resultList.removeFooterView(this.owner.footerView);
            SearchHouseKeywordOption.markHeaderFooterHidden(this.owner, false);
         }

         SearchHouseKeywordOption.refreshHistory(this.owner);
         this.owner.showHistory = true;
      }

   }
}
