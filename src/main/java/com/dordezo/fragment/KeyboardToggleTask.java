/*
 * A TimerTask that shows or hides the soft keyboard for one EditText; when scheduled, run executes
 * on the Timer's background thread.
 */
package com.dordezo.fragment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

 final class KeyboardToggleTask extends TimerTask
 {
   final UserForgetStep1 owner;
   private final EditText target;
   private final String mode;

   KeyboardToggleTask(UserForgetStep1 parent, EditText target, String mode)
   {
     this.owner = parent;
     this.target = target;
     this.mode = mode;
   }

   @Override
   public final void run()
   {
     InputMethodManager imm = (InputMethodManager)this.target.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
     // Only the exact string "open" shows the keyboard, and any other mode hides it; a null mode
     // throws when equals is called on it.
     if (this.mode.equals("open"))
     {
       // With SHOW_FORCED, the keyboard stays up until it is hidden explicitly.
       imm.showSoftInput(this.target, InputMethodManager.SHOW_FORCED);
       return;
     }
     imm.hideSoftInputFromWindow(this.target.getWindowToken(), 0);
   }
 }
