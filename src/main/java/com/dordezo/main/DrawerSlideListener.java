/*
 * Mirrors the drawer's slide offset onto layout.obj: it stores the offset in dragOffset, sets the
 * flipped state from isSliding and passes the offset as progress.
 */
package com.dordezo.main;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

final class DrawerSlideListener extends DrawerLayout.SimpleDrawerListener {

	final MainFrameLayout layout;

	DrawerSlideListener(MainFrameLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onDrawerSlide(View drawerView, float slideOffset) {

		layout.dragOffset = slideOffset;
		// Offsets above 0 and below 0.1 match neither branch, so isSliding keeps its last value;
		// e.g. closing from 0.5 stays flipped at 0.05 and unflips only at 0.
		if (slideOffset >= 0.1) {
			layout.isSliding = true;
			layout.obj.setFlipped(layout.isSliding);
		} else if (slideOffset <= 0) {
			layout.isSliding = false;
			layout.obj.setFlipped(layout.isSliding);
		}

		layout.obj.setProgress(layout.dragOffset);
	}

}
