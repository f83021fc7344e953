/*
 * Leaves UserOnlinePayment. savePaymentTx is called before finish, then the right-slide exit
 * animation is applied right after finish so it takes effect.
 */
package com.dordezo.ui.sign;

import android.view.View;

import com.dordezo.main.R;

final class PaymentExitClickListener implements View.OnClickListener
{
  final UserOnlinePayment payment;

  PaymentExitClickListener(UserOnlinePayment payment)
  {
    this.payment = payment;
  }

  @Override
  public final void onClick(View view)
  {
    payment.savePaymentTx();
    payment.finish();
    payment.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
  }
}
