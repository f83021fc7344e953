/*
 * Handles the back button on the house selection step by closing the screen. RESULT_OK is set only
 * when a community id exists; otherwise the result stays as it was set earlier.
 */
package com.dordezo.ui.rental.house;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.dordezo.main.R;

final class ConfirmBackClickListener
  implements View.OnClickListener
{
  final StepSelectHouse activity;

  ConfirmBackClickListener(StepSelectHouse addressSelectActivity)
  {
    this.activity = addressSelectActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
	  if(!TextUtils.isEmpty(activity.communityId))
	  {
		  activity.setResult(Activity.RESULT_OK);
	  }
    this.activity.finish();
    this.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
  }
}
