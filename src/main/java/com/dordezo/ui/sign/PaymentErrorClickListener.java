/*
 * Exit action of the server-error dialog: saves paymentTx through savePaymentTx, then finishes
 * UserOnlinePayment with the right-slide animation.
 */
package com.dordezo.ui.sign;

import android.view.View;

import com.dordezo.main.R;

final class PaymentErrorClickListener implements View.OnClickListener
{
  final PaymentDetailsResponseHandler parent;

  PaymentErrorClickListener(PaymentDetailsResponseHandler parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onClick(View view)
  {
    parent.payment.savePaymentTx();
    parent.payment.finish();
    parent.payment.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
  }
}
