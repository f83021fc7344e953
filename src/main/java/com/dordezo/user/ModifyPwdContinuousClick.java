/*
 * Positive-button listener for LoginHandler's pwd.continuous dialog: it opens ModifyPwd with the
 * simple flag and the typed user name as phone, then finishes the Login screen.
 */
package com.dordezo.user;

import android.content.Intent;
import android.view.View;

import com.dordezo.fragment.ModifyPwd;
import com.dordezo.main.R;

final class ModifyPwdContinuousClick implements View.OnClickListener {
   final LoginHandler parent;

   ModifyPwdContinuousClick(LoginHandler handler) {
      this.parent = handler;
   }

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent();
      intent.putExtra("simple", "simple");
      // The phone extra is read from userNameInput, the same field the failed login used.
      intent.putExtra("phone", this.parent.parent.login.userNameInput.getText().toString());
      intent.setClass(this.parent.parent.login, ModifyPwd.class);
      this.parent.parent.login.startActivity(intent);
      this.parent.parent.login.finish();
      this.parent.parent.login.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
   }
}
