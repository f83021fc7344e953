/*
 * Opens the keyword screen for a new query with request code 2. It passes className
 * "SeekHouseSelectResultManage", so that screen returns the query as result code 1 in "q" instead
 * of opening another results screen.
 */
package com.dordezo.ui.search.house;

import android.content.Intent;
import android.view.View;

final class ResultKeywordClickListener implements View.OnClickListener {
   final SearchResultManage owner;

   ResultKeywordClickListener(SearchResultManage manage) {
      this.owner = manage;
   }

   public final void onClick(View view) {
      Intent intent = new Intent(this.owner, SearchHouseKeywordOption.class);
      intent.putExtra("className", "SeekHouseSelectResultManage");
      this.owner.startActivityForResult(intent, 2);
      this.owner.overridePendingTransition(0, 0);
   }
}
