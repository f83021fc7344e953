/*
 * Clears the house search field when a finger lifts near its right edge and the field is not
 * empty. On a 400 px wide view, any x above 362 counts as a tap on the clear icon.
 */
package com.dordezo.ui.rental.house;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

final class ClearButtonTouchListener
  implements View.OnTouchListener
{
  final StepSelectHouse activity;

  ClearButtonTouchListener(StepSelectHouse addressSelectActivity)
  {
    this.activity = addressSelectActivity;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    boolean bool = false;
    switch (paramMotionEvent.getAction())
    {
    // Action 1 is MotionEvent.ACTION_UP. Every other action returns false, so the field handles it
    // normally.
    case 1:
      // a tap on the clear icon at the right edge empties the field
      if ((int) paramMotionEvent.getX() > paramView.getWidth() - 38 && !TextUtils.isEmpty(this.activity.searchEdit.getText()) )
      {
    	  this.activity.searchEdit.setText("");
        // The input type is set to TYPE_NULL while the event is forwarded, so the field takes the
        // touch without opening the soft keyboard; the original type is then restored.
        int i = this.activity.searchEdit.getInputType();
        this.activity.searchEdit.setInputType(InputType.TYPE_NULL);
        this.activity.searchEdit.onTouchEvent(paramMotionEvent);
        this.activity.searchEdit.setInputType(i);
        bool = true;
      }
      break;
    default:
      break;
    }
    return bool;
  }
}
