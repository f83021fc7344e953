/*
 * Toggles the start-side drawer on touch after clearing layout.isPushEnabled.
 */
package com.dordezo.main;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

final class DrawerToggleTouchListener implements View.OnTouchListener {

	final MainFrameLayout layout;

	DrawerToggleTouchListener(MainFrameLayout layout) {
		this.layout = layout;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		layout.isPushEnabled = false;

		if (layout.drawerLayout.isDrawerVisible(Gravity.START)) {
			// 关闭抽屉
			layout.drawerLayout.closeDrawer(Gravity.START);
		} else {
			// 显示抽屉
			layout.drawerLayout.openDrawer(Gravity.START);
		}
		// Returning false leaves the event unconsumed; no action check is made, so every
		// MotionEvent passed in toggles the drawer again.
		return false;
	}

}
