/*
 * Callback given to HttpHelper by VerifyCodeClickListener. It ignores the JSON and moves from
 * UserForgetStep2 to UserForgetStep3 with the phone, the entered code and some launch extras.
 */
package com.dordezo.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.dordezo.main.R;
import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

 final class VerifyCodeCallback
   implements JsonCallback
 {
   final VerifyCodeClickListener owner;

   VerifyCodeCallback(VerifyCodeClickListener parent)
   {
     this.owner = parent;
   }

   @Override
   public final void handle(JSONObject json)
   {
     Intent intent = new Intent();
     // phone comes from owner.intent, and mCode is read from codeInput when handle runs, not when
     // the request was sent.
     intent.putExtra("phone", this.owner.owner.intent.getStringExtra("phone"));
     intent.putExtra("mCode", this.owner.owner.codeInput.getText().toString());
     // Codes 10, 8, 2, 9, 7, 3 and 4 also carry code and a non-empty sellid; any other code, or
     // none (-1), sends only phone and mCode.
     if ((this.owner.owner.getIntent().getIntExtra("code", -1) == 10) || (this.owner.owner.getIntent().getIntExtra("code", -1) == 8) || (this.owner.owner.getIntent().getIntExtra("code", -1) == 2) || (this.owner.owner.getIntent().getIntExtra("code", -1) == 9) || (this.owner.owner.getIntent().getIntExtra("code", -1) == 7) || (this.owner.owner.getIntent().getIntExtra("code", -1) == 3) || (this.owner.owner.getIntent().getIntExtra("code", -1) == 4))
     {
       if (!TextUtils.isEmpty(this.owner.owner.getIntent().getStringExtra("sellid")))
         intent.putExtra("sellid", this.owner.owner.getIntent().getStringExtra("sellid"));
       intent.putExtra("code", this.owner.owner.getIntent().getIntExtra("code", -1));
     }
     // setClass only fixes the target component, so setting it after the extras leaves them in
     // place.
     intent.setClass(this.owner.owner, UserForgetStep3.class);
     this.owner.owner.startActivity(intent);
     this.owner.owner.finish();
     // Uses the left-slide pair for moving forward.
     this.owner.owner.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
   }
 }
