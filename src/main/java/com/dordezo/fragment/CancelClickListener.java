/*
 * No-op click handler used as the Cancel button action of the back-press confirmation dialog.
 */
package com.dordezo.fragment;

import android.view.View;

 final class CancelClickListener
   implements View.OnClickListener
 {
   final BackPressClickListener owner;

   CancelClickListener(BackPressClickListener parent)
   {
     this.owner = parent;
   }

   @Override
   public final void onClick(View view)
   {
   }
 }
