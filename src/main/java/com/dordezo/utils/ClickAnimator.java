/*
 * Holds the container whose children animate on click. bindClick wraps a view's listener in an
 * ItemClickListener, which animates the container and then calls that listener.
 */
package com.dordezo.utils;

import android.view.View;
import android.view.ViewGroup;

public final class ClickAnimator {
	ViewGroup container;

	public ClickAnimator(ViewGroup container) {
		this.container = container;
	}

	public final void bindClick(View view, View.OnClickListener clickListener) {
		view.setOnClickListener(new ItemClickListener(this, clickListener));
	}
}
