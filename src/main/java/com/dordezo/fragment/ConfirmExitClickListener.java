/*
 * Confirm action of the back-press dialog: it sends the user from UserForgetStep3 to Login,
 * carries some launch extras over, and closes the current screen.
 */
package com.dordezo.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.user.Login;

 final class ConfirmExitClickListener
   implements View.OnClickListener
 {
   final BackPressClickListener owner;

   ConfirmExitClickListener(BackPressClickListener parent)
   {
     this.owner = parent;
   }

   @Override
   public final void onClick(View view)
   {
     Intent intent = new Intent(this.owner.owner, Login.class);
     // Only codes 10, 8, 2, 9, 7, 3 and 4 are forwarded; any other value, including the -1 default
     // for a missing extra, starts Login with no extras.
     if ((this.owner.owner.getIntent().getIntExtra("code", -1) == 10) || (this.owner.owner.getIntent().getIntExtra("code", -1) == 8) || (this.owner.owner.getIntent().getIntExtra("code", -1) == 2) || (this.owner.owner.getIntent().getIntExtra("code", -1) == 9) || (this.owner.owner.getIntent().getIntExtra("code", -1) == 7) || (this.owner.owner.getIntent().getIntExtra("code", -1) == 3) || (this.owner.owner.getIntent().getIntExtra("code", -1) == 4))
    {
      // sellid is copied only when it is non-empty, so Login sees it absent rather than empty.
      if (!TextUtils.isEmpty(this.owner.owner.getIntent().getStringExtra("sellid")))
        intent.putExtra("sellid", this.owner.owner.getIntent().getStringExtra("sellid"));
      intent.putExtra("code", this.owner.owner.getIntent().getIntExtra("code", -1));
    }
    this.owner.owner.startActivity(intent);
    this.owner.owner.finish();
    // This is called after startActivity and finish, so the right-slide pair replaces the default
    // transition.
    this.owner.owner.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
  }
}
