/*
 * Negative-button listener for LoginHandler's pwd.repetition dialog: it empties the login password
 * field and puts focus back on it so the user can type the password again.
 */
package com.dordezo.user;

import android.view.View;

final class ClearPasswordRepetitionClick implements View.OnClickListener {
   final LoginHandler parent;

   ClearPasswordRepetitionClick(LoginHandler handler) {
      this.parent = handler;
   }

   @Override
   public final void onClick(View view) {
      this.parent.parent.login.pwdInput.setText("");
      this.parent.parent.login.pwdInput.requestFocus();
   }
}
