/*
 * Opens the pay dialog, starting from the current pay-type label. The chosen range comes back
 * through a PriceSelectCallback bound to this listener.
 */
package com.dordezo.ui.rental.house;

import android.view.View;

import com.dordezo.utils.PayUtils;

final class PriceInputClickListener
  implements View.OnClickListener
{
  final StepSetPrice activity;

  PriceInputClickListener(StepSetPrice priceSelectActivity)
  {
    this.activity = priceSelectActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    PayUtils.showPayDialog(activity, new PriceSelectCallback(this), activity.payTypeView.getText().toString());
  }
}
