/*
 * Subtract button of UserOnlinePayment: updates the button backgrounds and shows the new amount
 * with the decrease marker.
 */
package com.dordezo.ui.sign;

import android.view.View;

import com.dordezo.main.R;

final class PriceDecreaseClickListener implements View.OnClickListener
{
  final UserOnlinePayment payment;

  PriceDecreaseClickListener(UserOnlinePayment payment)
  {
    this.payment = payment;
  }

  @Override
  public final void onClick(View view)
  {
    // Lowers the amount in steps of 500, never below 500
    if (payment.payPrice > 500)
    {
      payment.payPrice = (payment.payPrice - 500);
      // Clamps at the floor: 1200 becomes 700, then 200 is raised to 500, after which the outer
      // check ignores further taps.
      if (payment.payPrice <= 500)
      {
        payment.payPrice = 500;
        payment.subtractButton.setBackgroundResource(R.drawable.price_subtract_bg_click);
        payment.addButton.setBackgroundResource(R.drawable.price_add_bg_click_pre);
      }
      else
      {
        // Between the floor and the cap both steps stay possible, so both buttons get the _pre
        // background.
        payment.subtractButton.setBackgroundResource(R.drawable.price_subtract_bg_click_pre);
        payment.addButton.setBackgroundResource(R.drawable.price_add_bg_click_pre);
      }
      payment.remainAmountView.markDecreased();
      payment.remainAmountView.setText(new StringBuilder(String.valueOf(payment.payPrice)).append("元").toString());
    }
  }
}
