/*
 * Negative-button listener for the cancel-contract confirmation; onClick is empty, so tapping it
 * runs no request.
 */
package com.dordezo.ui.sign;

import android.view.View;

final class CancelDialogNoopClickListener implements View.OnClickListener
{
  final CancelContractClickListener parent;

  CancelDialogNoopClickListener(CancelContractClickListener parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onClick(View view)
  {
  }
}
