/*
 * Click handler that empties UserForgetStep3's pwdInput; setText("") also notifies any TextWatcher
 * on that field.
 */
package com.dordezo.fragment;

import android.view.View;

final class ClearPasswordClickListener
  implements View.OnClickListener
{
  final UserForgetStep3 owner;

  ClearPasswordClickListener(UserForgetStep3 parent)
  {
    this.owner = parent;
  }

  @Override
  public final void onClick(View view)
  {
    owner.pwdInput.setText("");
  }
}
