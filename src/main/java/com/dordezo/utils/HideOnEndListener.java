/*
 * Animation listener that makes the whole ClickAnimator container invisible when its animation
 * ends. Unlike GONE, INVISIBLE keeps the container's layout space.
 */
package com.dordezo.utils;

import android.view.View;
import android.view.animation.Animation;

final class HideOnEndListener implements Animation.AnimationListener {
	final ClickAnimator parent;

	HideOnEndListener(ClickAnimator parent) {
		this.parent = parent;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		parent.container.setVisibility(View.INVISIBLE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
