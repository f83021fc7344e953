/*
 * Back handler for UserForgetStep2 that returns to UserForgetStep1, handing back the phone number
 * and some launch extras, then closes this screen.
 */
package com.dordezo.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dordezo.main.R;

 final class ForgetStep2BackClickListener
   implements View.OnClickListener
 {
   final UserForgetStep2 owner;

   ForgetStep2BackClickListener(UserForgetStep2 parent)
   {
     this.owner = parent;
   }

   @Override
   public final void onClick(View view)
   {
     Intent intent = new Intent(this.owner, UserForgetStep1.class);
     // phone is read from owner.intent, a field of UserForgetStep2, while the code and sellid
     // checks read getIntent().
     intent.putExtra("phone", this.owner.intent.getStringExtra("phone"));
     // Codes 10, 8, 2, 9, 7, 3 and 4 are forwarded together with a non-empty sellid; any other
     // code, or none (-1), sends only phone.
     if ((this.owner.getIntent().getIntExtra("code", -1) == 10) || (this.owner.getIntent().getIntExtra("code", -1) == 8) || (this.owner.getIntent().getIntExtra("code", -1) == 2) || (this.owner.getIntent().getIntExtra("code", -1) == 9) || (this.owner.getIntent().getIntExtra("code", -1) == 7) || (this.owner.getIntent().getIntExtra("code", -1) == 3) || (this.owner.getIntent().getIntExtra("code", -1) == 4))
     {
       if (!TextUtils.isEmpty(this.owner.getIntent().getStringExtra("sellid")))
         intent.putExtra("sellid", this.owner.getIntent().getStringExtra("sellid"));
       intent.putExtra("code", this.owner.getIntent().getIntExtra("code", -1));
     }
     this.owner.startActivity(intent);
     this.owner.finish();
     // Uses the same right-slide pair as ConfirmExitClickListener.
     this.owner.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
   }
 }
