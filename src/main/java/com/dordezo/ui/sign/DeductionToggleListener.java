/*
 * Reacts to the deduction checkbox on UserOnlinePayment by unlocking or locking the 500-step
 * amount buttons. Checking it enables both buttons and picks their backgrounds from payPrice.
 * Unchecking restores payPrice to originalPrice, shows that amount with the increase marker, and
 * disables both buttons.
 */
package com.dordezo.ui.sign;

import android.widget.CompoundButton;

import com.dordezo.main.R;

final class DeductionToggleListener implements CompoundButton.OnCheckedChangeListener
{
  final UserOnlinePayment payment;

  DeductionToggleListener(UserOnlinePayment payment)
  {
    this.payment = payment;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    if (isChecked)
    {
      payment.subtractButton.setEnabled(true);
      payment.addButton.setEnabled(true);
      // At or below 500, subtract gets the plain background and add the _pre one, the same pair
      // PriceDecreaseClickListener sets at its 500 floor. Above 500 the pair is reversed, matching
      // what PaymentDetailsResponseHandler sets for a freshly loaded amount.
      if (payment.payPrice <= 500)
      {
        payment.subtractButton.setBackgroundResource(R.drawable.price_subtract_bg_click);
        payment.addButton.setBackgroundResource(R.drawable.price_add_bg_click_pre);
      }
      else if (payment.payPrice > 500)
      {
        payment.subtractButton.setBackgroundResource(R.drawable.price_subtract_bg_click_pre);
        payment.addButton.setBackgroundResource(R.drawable.price_add_bg_click);
      }
    }
    else
    {
      // Unchecked: fall back to the full amount and lock the adjust buttons
      payment.payPrice = payment.originalPrice;
      payment.remainAmountView.markIncreased();
      payment.remainAmountView.setText(new StringBuilder(String.valueOf(payment.payPrice)).append("元").toString());
      payment.subtractButton.setBackgroundResource(R.drawable.price_subtract_bg_click);
      payment.addButton.setBackgroundResource(R.drawable.price_add_bg_click);
      payment.subtractButton.setEnabled(false);
      payment.addButton.setEnabled(false);
    }
  }
}
