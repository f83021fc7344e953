package com.dordezo.fragment;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

 final class Step3KeyboardToggleTask extends TimerTask
 {
   final UserForgetStep3 owner;
   private final EditText target;
   private final String mode;

   Step3KeyboardToggleTask(UserForgetStep3 parent, EditText target, String mode)
   {
     this.owner = parent;
     this.target = target;
     this.mode = mode;
   }

   @Override
   public final void run()
   {
     InputMethodManager imm = (InputMethodManager)this.target.getContext().getSystemService("input_method");
     // Any mode other than "open" hides the keyboard; a null mode throws here.
     if (this.mode.equals("open"))
     {
       // 2 is InputMethodManager.SHOW_FORCED.
       imm.showSoftInput(this.target, 2);
       return;
     }
     // 0 passes no hide flags.
     imm.hideSoftInputFromWindow(this.target.getWindowToken(), 0);
   }
 }
