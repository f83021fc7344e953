/*
 * Starts a payment. It records a tracking event through StatisticsManager and shows an
 * indeterminate progress dialog in payment.progressDialog. It then runs the UserOnlinePayment
 * itself as a Runnable on a new thread.
 */
package com.dordezo.ui.sign;

import android.app.ProgressDialog;
import android.view.View;

import com.dordezo.utils.StatisticsManager;

final class PayClickListener implements View.OnClickListener
{
  final UserOnlinePayment payment;

  PayClickListener(UserOnlinePayment payment)
  {
    this.payment = payment;
  }

  @Override
  public final void onClick(View view)
  {
    // getInstance is called before trackUnionPay, and its return value is not kept.
    StatisticsManager.getInstance(payment);
    StatisticsManager.trackUnionPay();
    payment.progressDialog = ProgressDialog.show(payment.context, "", "正在处理,请稍候...", true);
    new Thread(payment).start();
  }
}
