/*
 * Add button of UserOnlinePayment: raises payPrice in 500 steps, refreshes both button backgrounds
 * and shows the amount with the increase marker.
 */
package com.dordezo.ui.sign;

import android.view.View;

import com.dordezo.main.R;

final class PriceIncreaseClickListener implements View.OnClickListener
{
  final UserOnlinePayment payment;

  PriceIncreaseClickListener(UserOnlinePayment payment)
  {
    this.payment = payment;
  }

  @Override
  public final void onClick(View view)
  {
    // Raises the amount in steps of 500, capped at the original amount
    if (payment.payPrice < payment.originalPrice)
    {
      payment.payPrice = (payment.payPrice + 500);
      // The clamp is needed because originalPrice need not be 500 steps away: with original 2200,
      // payPrice 1500 becomes 2000, then 2500 is cut to 2200, and later taps are ignored.
      if (payment.payPrice >= payment.originalPrice)
      {
        payment.addButton.setBackgroundResource(R.drawable.price_add_bg_click);
        payment.subtractButton.setBackgroundResource(R.drawable.price_subtract_bg_click_pre);
        payment.payPrice = payment.originalPrice;
      }
      else
      {
        payment.subtractButton.setBackgroundResource(R.drawable.price_subtract_bg_click_pre);
        payment.addButton.setBackgroundResource(R.drawable.price_add_bg_click_pre);
      }
      payment.remainAmountView.markIncreased();
      payment.remainAmountView.setText(new StringBuilder(String.valueOf(payment.payPrice)).append("元").toString());
    }
  }
}
