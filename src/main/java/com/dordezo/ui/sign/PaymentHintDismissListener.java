/*
 * Positive button of the payment statement dialog; dismisses it through preview.loadingDialog, the
 * field PaymentHintClickListener filled when showing it.
 */
package com.dordezo.ui.sign;

import android.content.DialogInterface;

final class PaymentHintDismissListener implements DialogInterface.OnClickListener
{
  final PaymentHintClickListener parent;

  PaymentHintDismissListener(PaymentHintClickListener parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    parent.preview.loadingDialog.dismiss();
  }
}
