/*
 * Click listener that calls SeekHouseCollect.loadMarks on each click.
 */
package com.dordezo.user;

import android.view.View;

final class SeekHouseCollectClick implements View.OnClickListener {
   final SeekHouseCollect parent;

   SeekHouseCollectClick(SeekHouseCollect collect) {
      this.parent = collect;
   }

   @Override
   public final void onClick(View view) {
      this.parent.loadMarks();
   }
}
