/*
 * Runs a keyword search when the soft keyboard's search action fires. It hides the keyboard, saves
 * the text to history, then either opens SearchResultManage with the text in "q" or, when the
 * screen was opened by the results screen, hands the text back as its result.
 */
package com.dordezo.ui.search.house;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class KeywordEditorActionListener implements TextView.OnEditorActionListener {
   final SearchHouseKeywordOption owner;

   KeywordEditorActionListener(SearchHouseKeywordOption option) {
      this.owner = option;
   }

   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      boolean handled;
      // actionId 3 is EditorInfo.IME_ACTION_SEARCH; any other action returns false so the editor
      // applies its default handling.
      if(actionId == 3) {
         ((InputMethodManager)this.owner.searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.owner.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
         // The text is saved before navigating, with no blank check here.
         this.owner.historyDb.addKeyword(this.owner.searchEdit.getText().toString());
         // className "SeekHouseSelectResultManage" is the tag ResultKeywordClickListener sends
         // with request code 2; that caller gets result code 1 with the query in "q".
         if(!"SeekHouseSelectResultManage".equals(this.owner.className)) {
            Intent intent = new Intent();
            intent.setClass(this.owner, SearchResultManage.class);
            intent.putExtra("q", this.owner.searchEdit.getText().toString());
            this.owner.startActivity(intent);
            this.owner.overridePendingTransition(0, 0);
         } else {
            Intent intent = new Intent();
            intent.putExtra("q", this.owner.searchEdit.getText().toString());
            this.owner.setResult(1, intent);
            this.owner.finish();
            this.owner.overridePendingTransition(0, 0);
         }

         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
