/*
 * Click handler that empties ModifyPwd's newPwdInput and touches no other field or button.
 */
package com.dordezo.fragment;

import android.view.View;

final class ClearModifyPwdClickListener
  implements View.OnClickListener
{
  final ModifyPwd owner;

  ClearModifyPwdClickListener(ModifyPwd parent)
  {
    this.owner = parent;
  }

  @Override
  public final void onClick(View view)
  {
    this.owner.newPwdInput.setText("");
  }
}
