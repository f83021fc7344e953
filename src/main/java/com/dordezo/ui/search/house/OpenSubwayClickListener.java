/*
 * Opens the subway picker, SearchHouseSubwayOption, from SearchMain with a left-push transition;
 * SubwayBackClickListener reverses it with the right-push pair.
 */
package com.dordezo.ui.search.house;

import android.content.Intent;
import android.view.View;

import com.dordezo.main.R;

final class OpenSubwayClickListener implements View.OnClickListener {
   final SearchMain owner;

   OpenSubwayClickListener(SearchMain main) {
      this.owner = main;
   }

   public final void onClick(View view) {
      Intent intent = new Intent(this.owner, SearchHouseSubwayOption.class);
      this.owner.startActivity(intent);
      this.owner.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
   }
}
