/*
 * Negative-button listener for the user-not-found dialog that LoginHandler builds; its onClick
 * body is empty, so a click runs no code of its own.
 */
package com.dordezo.user;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
   final LoginHandler parent;

   CancelClickListener(LoginHandler handler) {
      this.parent = handler;
   }

   @Override
   public final void onClick(View view) {
   }
}
