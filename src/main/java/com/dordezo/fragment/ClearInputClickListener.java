/*
 * Click handler that empties owner.telInput and then calls owner.scheduleShake on it with the mode
 * "open".
 */
package com.dordezo.fragment;

import android.view.View;

 final class ClearInputClickListener
   implements View.OnClickListener
 {
   final UserForgetStep1 owner;

   ClearInputClickListener(UserForgetStep1 parent)
   {
     this.owner = parent;
   }

   @Override
   public final void onClick(View view)
   {
     this.owner.telInput.setText("");
     // The field is cleared first, so scheduleShake always receives an empty field.
     this.owner.scheduleShake(this.owner.telInput, "open");
   }
 }
