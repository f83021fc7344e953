/*
 * Click handler that hides codeInput's cursor and then requests a code through the static
 * UserForgetStep2.requestVerifyCode.
 */
package com.dordezo.fragment;

import android.view.View;

 final class ForgetStep2FocusClickListener
   implements View.OnClickListener
 {
   final UserForgetStep2 owner;

   ForgetStep2FocusClickListener(UserForgetStep2 parent)
   {
     this.owner = parent;
   }

   @Override
   public final void onClick(View view)
   {
     this.owner.codeInput.setCursorVisible(false);
     UserForgetStep2.requestVerifyCode(this.owner);
   }
 }
