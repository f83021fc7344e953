/*
 * Closes the area picker with the right-push animation pair, the reverse of the left-push pair
 * OpenAreaClickListener uses to open it.
 */
package com.dordezo.ui.search.house;

import android.view.View;

import com.dordezo.main.R;

final class AreaOptionBackClickListener implements View.OnClickListener {
   final SearchHouseAreaOption option;

   AreaOptionBackClickListener(SearchHouseAreaOption option1) {
      this.option = option1;
   }

   public final void onClick(View view) {
      this.option.finish();
      this.option.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
   }
}
