/*
 * Handles the back button on the price step. It returns RESULT_OK only when a price is already
 * stored in the shared cache model, otherwise RESULT_CANCELED, and then closes the screen.
 */
package com.dordezo.ui.rental.house;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.dordezo.main.R;

final class BackPriceClickListener
  implements View.OnClickListener
{
  final StepSetPrice activity;

  BackPriceClickListener(StepSetPrice priceSelectActivity)
  {
    this.activity = priceSelectActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
	  if(!TextUtils.isEmpty(activity.app.cacheModel.price))
	  {
		  this.activity.setResult(Activity.RESULT_OK);
	  }else
	  {
		  this.activity.setResult(Activity.RESULT_CANCELED);
	  }
    activity.finish();
    // This is called right after finish() so the right-slide animation replaces the default exit
    // transition.
    activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
  }
}
