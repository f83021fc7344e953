/*
 * Jumps the result list back to its first row and hides the back-to-top button through
 * setVisible(false, true).
 */
package com.dordezo.ui.search.house;

import android.view.View;

final class ResultScrollTopClickListener implements View.OnClickListener {
   final SearchResultManage owner;

   ResultScrollTopClickListener(SearchResultManage manage) {
      this.owner = manage;
   }

   public final void onClick(View view) {
      this.owner.listView.setSelection(0);
      this.owner.backToTopButton.setVisible(false, true);
   }
}
