/*
 * On the house selection step, a click asks the activity's callPhone to dial the fixed hotline
 * number.
 */
package com.dordezo.ui.rental.house;

import android.view.View;

final class HotlineCallClickListener
  implements View.OnClickListener
{
  final StepSelectHouse activity;

  HotlineCallClickListener(StepSelectHouse addressSelectActivity)
  {
    this.activity = addressSelectActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
	this.activity.callPhone("4000000000,0000");
  }
}
