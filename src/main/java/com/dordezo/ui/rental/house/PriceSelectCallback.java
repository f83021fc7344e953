/*
 * Receives the min and max chosen in the pay dialog. It shows the label PayUtils builds from them
 * and keeps both values on the price step for saving.
 */
package com.dordezo.ui.rental.house;

import com.dordezo.utils.PayChoiceCallback;
import com.dordezo.utils.PayUtils;

final class PriceSelectCallback
  implements PayChoiceCallback
{
  final PriceInputClickListener owner;

  PriceSelectCallback(PriceInputClickListener paramHouseInfo)
  {
    this.owner = paramHouseInfo;
  }

  @Override
  public final void onSelected(String min, String max)
  {
	  this.owner.activity.payTypeView.setText(PayUtils.buildPayLabel(min, max));
	  this.owner.activity.minPrice = min;
	  this.owner.activity.maxPrice = max;
  }
}
