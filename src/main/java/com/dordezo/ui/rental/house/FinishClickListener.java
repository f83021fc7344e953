/*
 * Closes the house preview screen with the right-slide transition. It sets no result, so the
 * caller gets whatever result was set earlier.
 */
package com.dordezo.ui.rental.house;

import android.view.View;

import com.dordezo.main.R;

final class FinishClickListener
  implements View.OnClickListener
{
  final HousePreview activity;

  FinishClickListener(HousePreview housePreviewActivity)
  {
    this.activity = housePreviewActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.finish();
    this.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
  }
}
