/*
 * Dismisses the more-options popup when a touch is released above the top of its pop_layout
 * content.
 */
package com.dordezo.ui.search.house;

import android.view.MotionEvent;
import android.view.View;

import com.dordezo.main.R;

final class PopupTouchListener implements View.OnTouchListener {

  final MorePopupWindow popup;

  PopupTouchListener(final MorePopupWindow popup){
    this.popup = popup;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    int position = this.popup.view.findViewById(R.id.pop_layout).getTop();
    int x = (int) event.getY();
    // Touches released above the popup content close the popup
    if (event.getAction() == MotionEvent.ACTION_UP) {
      // With the content top at 200, a release at y 150 dismisses the popup and one at y 250 does
      // not.
      if (x < position) {
        this.popup.dismiss();
      }
    }
    // Returning true consumes every touch, including those inside the content.
    return true;
  }
}
