/*
 * Pay-later action from the paid-so-far dialog: leaves the payment screen with the right-slide
 * animation.
 */
package com.dordezo.ui.sign;

import android.view.View;

import com.dordezo.main.R;

final class PaymentLaterClickListener implements View.OnClickListener
{
  final PaymentDetailsResponseHandler parent;

  PaymentLaterClickListener(PaymentDetailsResponseHandler parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onClick(View view)
  {
    // paymentTx is saved only when a summary was parsed; the activity finishes either way.
    if (parent.payment.paymentTx != null)
      parent.payment.savePaymentTx();
    parent.payment.finish();
    parent.payment.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
  }
}
