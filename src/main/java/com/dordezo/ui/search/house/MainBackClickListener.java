/*
 * Closes SearchMain with the right-push animation pair when its back control is tapped.
 */
package com.dordezo.ui.search.house;

import android.view.View;

import com.dordezo.main.R;

final class MainBackClickListener implements View.OnClickListener {
   final SearchMain owner;

   MainBackClickListener(SearchMain main) {
      this.owner = main;
   }

   public final void onClick(View view) {
      this.owner.finish();
      this.owner.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
   }
}
