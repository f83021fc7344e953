/*
 * Focus handler that makes newPwdInput's cursor visible and hides pwdInput's.
 */
package com.dordezo.fragment;

import android.view.View;

 final class ConfirmPasswordFocusListener
   implements View.OnFocusChangeListener
 {
   final UserForgetStep3 owner;

   ConfirmPasswordFocusListener(UserForgetStep3 parent)
   {
     this.owner = parent;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus)
   {
     // hasFocus is ignored, so the same switch happens when focus is lost as when it is gained.
     this.owner.newPwdInput.setCursorVisible(true);
     this.owner.pwdInput.setCursorVisible(false);
   }
 }
