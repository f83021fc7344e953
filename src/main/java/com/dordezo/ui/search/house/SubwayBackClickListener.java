/*
 * Closes the subway picker with the right-push animation pair, the reverse of the left-push used
 * to open it.
 */
package com.dordezo.ui.search.house;

import android.view.View;

import com.dordezo.main.R;

final class SubwayBackClickListener implements View.OnClickListener {
   final SearchHouseSubwayOption owner;

   SubwayBackClickListener(SearchHouseSubwayOption option) {
      this.owner = option;
   }

   public final void onClick(View view) {
      this.owner.finish();
      this.owner.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
   }
}
