/*
 * Click handler that shows the cursor in pwdInput and hides it in newPwdInput, the mirror of
 * FocusConfirmClickListener.
 */
package com.dordezo.fragment;

import android.view.View;

final class FocusPasswordClickListener
  implements View.OnClickListener
{
  final UserForgetStep3 owner;

  FocusPasswordClickListener(UserForgetStep3 parent)
  {
    this.owner = parent;
  }

  @Override
  public final void onClick(View view)
  {
    owner.pwdInput.setCursorVisible(true);
    owner.newPwdInput.setCursorVisible(false);
  }
}
