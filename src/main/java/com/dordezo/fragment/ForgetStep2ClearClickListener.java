/*
 * Click handler that empties UserForgetStep2's codeInput; setText("") also notifies the field's
 * TextWatchers.
 */
package com.dordezo.fragment;

import android.view.View;

 final class ForgetStep2ClearClickListener
   implements View.OnClickListener
 {
   final UserForgetStep2 owner;

   ForgetStep2ClearClickListener(UserForgetStep2 parent)
   {
     this.owner = parent;
   }

   @Override
   public final void onClick(View view)
   {
     this.owner.codeInput.setText("");
   }
 }
