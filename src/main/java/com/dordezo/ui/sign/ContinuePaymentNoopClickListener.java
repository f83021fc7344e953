/*
 * Positive-button listener of the paid-so-far dialog built by PaymentDetailsResponseHandler;
 * onClick is empty, so nothing is saved or finished.
 */
package com.dordezo.ui.sign;

import android.view.View;

final class ContinuePaymentNoopClickListener implements View.OnClickListener
{
  final PaymentDetailsResponseHandler parent;

  ContinuePaymentNoopClickListener(PaymentDetailsResponseHandler parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onClick(View view)
  {
  }
}
