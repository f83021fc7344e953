/*
 * Click handler that shows the cursor in newPwdInput and hides it in pwdInput, the tap counterpart
 * of ConfirmPasswordFocusListener.
 */
package com.dordezo.fragment;

import android.view.View;

final class FocusConfirmClickListener
  implements View.OnClickListener
{
  final UserForgetStep3 owner;

  FocusConfirmClickListener(UserForgetStep3 parent)
  {
    this.owner = parent;
  }

  @Override
  public final void onClick(View view)
  {
    owner.newPwdInput.setCursorVisible(true);
    owner.pwdInput.setCursorVisible(false);
  }
}
