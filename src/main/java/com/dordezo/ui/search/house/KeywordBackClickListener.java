/*
 * Closes the keyword screen with no transition animation, matching the zero-animation open done by
 * OpenKeywordClickListener.
 */
package com.dordezo.ui.search.house;

import android.view.View;

final class KeywordBackClickListener implements View.OnClickListener {
   final SearchHouseKeywordOption owner;

   KeywordBackClickListener(SearchHouseKeywordOption option) {
      this.owner = option;
   }

   public final void onClick(View view) {
      this.owner.finish();
      this.owner.overridePendingTransition(0, 0);
   }
}
