/*
 * Register link on the Login screen: it clears the icons drawn inside the user name and password
 * fields, then opens UserRegisterStep1 marked fromLogin and finishes Login.
 */
package com.dordezo.user;

import android.content.Intent;
import android.view.View;

import com.dordezo.fragment.UserRegisterStep1;
import com.dordezo.main.R;

final class LoginToRegisterClick implements View.OnClickListener {
   final Login parent;

   LoginToRegisterClick(Login login) {
      this.parent = login;
   }

   @Override
   public final void onClick(View view) {
      this.parent.userNameInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      this.parent.pwdInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      Intent intent = new Intent(this.parent, UserRegisterStep1.class);
      intent.putExtra("fromLogin", "fromLogin");
      // Forwards the caller's code only for 2, 3, 7, 8, 9 and 10; codes 5 and 6 and the -1 default
      // are not passed on.
      if (this.parent.getIntent().getIntExtra("code", -1) == 10 || this.parent.getIntent().getIntExtra("code", -1) == 8 || this.parent.getIntent().getIntExtra("code", -1) == 2 || this.parent.getIntent().getIntExtra("code", -1) == 9 || this.parent.getIntent().getIntExtra("code", -1) == 7 || this.parent.getIntent().getIntExtra("code", -1) == 3) {
         intent.putExtra("code", this.parent.getIntent().getIntExtra("code", -1));
      }

      // Passes the typed name as user_name only when it is exactly 11 characters long; a
      // 10-character entry is left out.
      if (this.parent.userNameInput.getText().toString().length() == 11) {
         intent.putExtra("user_name", this.parent.userNameInput.getText().toString());
      }

      // requestRegister is the request-code field defined on Login.
      this.parent.startActivityForResult(intent, this.parent.requestRegister);
      this.parent.finish();
      this.parent.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
   }
}
