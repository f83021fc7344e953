/*
 * Positive-button listener for the user-not-found dialog that LoginHandler builds: it opens
 * UserRegisterStep1 and finishes the Login screen with the push-left animation.
 */
package com.dordezo.user;

import android.content.Intent;
import android.view.View;

import com.dordezo.fragment.UserRegisterStep1;
import com.dordezo.main.R;

final class GoRegisterClick implements View.OnClickListener {
   final LoginHandler parent;

   GoRegisterClick(LoginHandler handler) {
      this.parent = handler;
   }

   @Override
   public final void onClick(View view) {
      // Unlike LoginToRegisterClick, this click adds no fromLogin, code or user_name extras.
      Intent intent = new Intent();
      intent.setClass(this.parent.parent.login, UserRegisterStep1.class);
      this.parent.parent.login.startActivity(intent);
      this.parent.parent.login.finish();
      this.parent.parent.login.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
   }
}
