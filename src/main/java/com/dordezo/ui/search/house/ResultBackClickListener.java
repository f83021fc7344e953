/*
 * Closes the results screen with the right-push animation pair, reversing the left-push used when
 * the pickers open it.
 */
package com.dordezo.ui.search.house;

import android.view.View;

import com.dordezo.main.R;

final class ResultBackClickListener implements View.OnClickListener {
   final SearchResultManage owner;

   ResultBackClickListener(SearchResultManage manage) {
      this.owner = manage;
   }

   public final void onClick(View view) {
      this.owner.finish();
      this.owner.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
   }
}
