/*
 * Click handler that makes codeInput's cursor visible again, undoing the hide done by
 * ForgetStep2FocusClickListener.
 */
package com.dordezo.fragment;

import android.view.View;

 final class ForgetStep2CursorClickListener
   implements View.OnClickListener
 {
   final UserForgetStep2 owner;

   ForgetStep2CursorClickListener(UserForgetStep2 parent)
   {
     this.owner = parent;
   }

   @Override
   public final void onClick(View view)
   {
     this.owner.codeInput.setCursorVisible(true);
   }
 }
