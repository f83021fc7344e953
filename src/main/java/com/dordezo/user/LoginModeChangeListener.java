package com.dordezo.user;

import android.widget.RadioGroup;

import com.dordezo.main.R;

/**
 * Switches the dialog between code login and password login. The chosen mode is stored as
 * "fastLogin" or "login".
 */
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
         // The two underline colours swap to mark the selected tab.
         this.parent.line1Text.setBackgroundColor(-10435113);
         this.parent.line2Text.setBackgroundColor(-4473925);
         // 0 is View.VISIBLE and 8 is View.GONE. GONE also frees the hidden field's layout space.
         this.parent.getCodeButton.setVisibility(0);
         this.parent.codeText.setVisibility(0);
         this.parent.pwdText.setVisibility(8);
         this.parent.codeInput.setVisibility(0);
         this.parent.pwdInput.setVisibility(8);
         break;
      case R.id.rb_login_dialog:
         this.parent.loginMode = "login";
         this.parent.line1Text.setBackgroundColor(-4473925);
         this.parent.line2Text.setBackgroundColor(-10435113);
         this.parent.getCodeButton.setVisibility(8);
         this.parent.codeText.setVisibility(8);
         this.parent.pwdText.setVisibility(0);
         this.parent.codeInput.setVisibility(8);
         this.parent.pwdInput.setVisibility(0);
         break;
      // Any other id leaves the mode and views unchanged.
      default:
         break;
      }

   }
}
