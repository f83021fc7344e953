/*
 * Close button for OwnerRentalInfo: it finishes that screen and plays the push-right exit
 * animation.
 */
package com.dordezo.user;

import android.view.View;

import com.dordezo.main.R;

final class CloseRentalInfoClick implements View.OnClickListener {
   final OwnerRentalInfo parent;

   CloseRentalInfoClick(OwnerRentalInfo info) {
      this.parent = info;
   }

   @Override
   public final void onClick(View view) {
      this.parent.finish();
      // overridePendingTransition has to follow finish directly to apply to this exit.
      this.parent.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
   }
}
