/*
 * Submit handler on UserForgetStep2 that checks codeInput locally. If the check passes, it sends
 * the phone and code to the check endpoint, and VerifyCodeCallback handles the reply.
 */
package com.dordezo.fragment;

import android.text.TextUtils;
import android.view.View;

import com.dordezo.utils.DisplayHelper;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.OfflineDialog;
import com.loopj.android.http.RequestParams;

 final class VerifyCodeClickListener
   implements View.OnClickListener
 {
   final UserForgetStep2 owner;

   VerifyCodeClickListener(UserForgetStep2 parent)
   {
     this.owner = parent;
   }

   @Override
   public final void onClick(View view)
   {
     if (TextUtils.isEmpty(this.owner.codeInput.getText().toString()))
     {
       // Empty input shakes owner.layout with createShakeAnimation(5) and shows an error dialog;
       // nothing is sent.
       this.owner.layout.startAnimation(UserForgetStep2.createShakeAnimation(5));
       OfflineDialog.showOfflineDialog(this.owner, "请填写正确的验证码", DisplayHelper.getDisplay(this.owner));
     }
     else if (this.owner.codeInput.getText().toString().length() < 6)
     {
       // Fewer than six characters, such as "12345", gets a format message instead; six or more,
       // with no upper limit here, is sent.
       OfflineDialog.showOfflineDialog(this.owner, "验证码格式不正确，请重新填写", DisplayHelper.getDisplay(this.owner));
     }
     else
     {
       RequestParams params = new RequestParams();
       // login_name is the phone extra from owner.intent.
       params.put("login_name", this.owner.intent.getStringExtra("phone"));
       params.put("check_code", this.owner.codeInput.getText().toString());
       // sign is always the literal "1".
       params.put("sign", "1");
       HttpHelper.request(this.owner, "https://api.app.example/user/checkCapcha", params, "处理中...", new VerifyCodeCallback(this));
     }
   }
 }
