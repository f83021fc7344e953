/*
 * Switches FastAndLoginDialog between its two modes when a radio button is checked. It records
 * fastLogin or login in loginMode and swaps the two color values between line1Text and line2Text.
 * It then shows either the code field with its get-code button, or the password field.
 */
package com.dordezo.user;

import android.widget.RadioGroup;
import android.view.View;

import com.dordezo.main.R;

final class LoginModeChangeListener implements RadioGroup.OnCheckedChangeListener {
   final FastAndLoginDialog parent;

   LoginModeChangeListener(FastAndLoginDialog dialog) {
      this.parent = dialog;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      switch(checkedId) {
      case R.id.rb_fast_login_dialog:
         this.parent.loginMode = "fastLogin";
         this.parent.line1Text.setBackgroundColor(-10435113);
         this.parent.line2Text.setBackgroundColor(-4473925);
         // GONE also frees the hidden field's layout space.
         this.parent.getCodeButton.setVisibility(View.VISIBLE);
         this.parent.codeText.setVisibility(View.VISIBLE);
         this.parent.pwdText.setVisibility(View.GONE);
         this.parent.codeInput.setVisibility(View.VISIBLE);
         this.parent.pwdInput.setVisibility(View.GONE);
         break;
      case R.id.rb_login_dialog:
         // The mirror of the fast case: every view toggled above takes the opposite state here.
         this.parent.loginMode = "login";
         this.parent.line1Text.setBackgroundColor(-4473925);
         this.parent.line2Text.setBackgroundColor(-10435113);
         this.parent.getCodeButton.setVisibility(View.GONE);
         this.parent.codeText.setVisibility(View.GONE);
         this.parent.pwdText.setVisibility(View.VISIBLE);
         this.parent.codeInput.setVisibility(View.GONE);
         this.parent.pwdInput.setVisibility(View.VISIBLE);
         break;
      // Any other checked id leaves the mode and all views unchanged.
      default:
         break;
      }

   }
}
