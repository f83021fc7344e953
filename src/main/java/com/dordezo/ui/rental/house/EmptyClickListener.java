/*
 * Click listener for the preview screen that does nothing when clicked.
 */
package com.dordezo.ui.rental.house;

import android.view.View;

final class EmptyClickListener
  implements View.OnClickListener
{
  final HousePreview activity;

  EmptyClickListener(HousePreview housePreviewActivity)
  {
    this.activity = housePreviewActivity;
  }

  public final void onClick(View paramView)
  {
  }
}
