/*
 * Clears the keyword field when a release lands over its right-hand edge while it holds text.
 */
package com.dordezo.ui.search.house;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

final class KeywordClearTouchListener implements View.OnTouchListener {
   final SearchHouseKeywordOption owner;

   KeywordClearTouchListener(SearchHouseKeywordOption option) {
      this.owner = option;
   }

   public final boolean onTouch(View view, MotionEvent event) {
      boolean handled;
      switch(event.getAction()) {
      // Only ACTION_UP (1) is inspected; down and move events return false so the field still
      // handles them.
      case 1:
         // For a 300-pixel-wide field the test is x > 262, so a release at x 263 or more counts.
         int x = (int)event.getX();
         // a release over the right edge hits the clear icon
         if(x > view.getWidth() - 38 && !TextUtils.isEmpty(this.owner.searchEdit.getText())) {
            this.owner.searchEdit.setText("");
            // The release is replayed into the field while its input type is TYPE_NULL, then the
            // saved type is restored; returning true consumes the event.
            int inputType = this.owner.searchEdit.getInputType();
            this.owner.searchEdit.setInputType(InputType.TYPE_NULL);
            this.owner.searchEdit.onTouchEvent(event);
            this.owner.searchEdit.setInputType(inputType);
            handled = true;
            return handled;
         }

         handled = false;
         return handled;
      default:
         handled = false;
         return handled;
      }
   }
}
