/*
 * Opens the keyword screen from SearchMain with no animation and no className extra, so a search
 * there starts SearchResultManage.
 */
package com.dordezo.ui.search.house;

import android.content.Intent;
import android.view.View;

final class OpenKeywordClickListener implements View.OnClickListener {
   final SearchMain owner;

   OpenKeywordClickListener(SearchMain main) {
      this.owner = main;
   }

   public final void onClick(View view) {
      Intent intent = new Intent(this.owner, SearchHouseKeywordOption.class);
      this.owner.startActivity(intent);
      this.owner.overridePendingTransition(0, 0);
   }
}
