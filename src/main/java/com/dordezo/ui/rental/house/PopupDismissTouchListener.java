/*
 * Closes the FilterPopupWindow when a finger lifts above its pop_layout content.
 */
package com.dordezo.ui.rental.house;

import android.view.MotionEvent;
import android.view.View;

import com.dordezo.main.R;

final class PopupDismissTouchListener implements View.OnTouchListener {
	final FilterPopupWindow popup;

	PopupDismissTouchListener(FilterPopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		int top = popup.contentView.findViewById(R.id.pop_layout).getTop();
		// Touches released above the popup content close the popup
		if (event.getAction() == MotionEvent.ACTION_UP && (int) event.getY() < top) {
			popup.dismiss();
		}
		// Returning true consumes every touch, including those on the content, so views beneath
		// never receive them.
		return true;
	}
}
