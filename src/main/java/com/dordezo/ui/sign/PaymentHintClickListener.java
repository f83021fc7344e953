/*
 * Shows the payment statement from R.string.pay_hint in a titled AlertDialog. The dialog is stored
 * in preview.loadingDialog so that PaymentHintDismissListener can dismiss it, replacing whatever
 * that field held.
 */
package com.dordezo.ui.sign;

import android.app.AlertDialog;
import android.view.View;

import com.dordezo.main.R;

final class PaymentHintClickListener implements View.OnClickListener
{
  final StepThreePaymentPreview preview;

  PaymentHintClickListener(StepThreePaymentPreview preview)
  {
    this.preview = preview;
  }

  @Override
  public final void onClick(View view)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(preview);
    builder.setMessage(preview.getResources().getString(R.string.pay_hint)).setPositiveButton("我知道了", new PaymentHintDismissListener(this));
    preview.loadingDialog = builder.create();
    preview.loadingDialog.setTitle("支付声明");
    preview.loadingDialog.show();
  }
}
