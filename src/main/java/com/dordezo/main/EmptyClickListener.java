/*
 * Click listener that ignores every click; it keeps a reference to the main activity but never
 * uses it.
 */
package com.dordezo.main;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
	final MainFrameLayout layout;

	EmptyClickListener(MainFrameLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onClick(View v) {

	}
}
