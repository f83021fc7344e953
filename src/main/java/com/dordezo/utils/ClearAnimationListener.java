/*
 * When the click animation ends, removes the animation from every child of the ClickAnimator's
 * container, so the fill-after end state no longer applies and the children draw untransformed.
 */
package com.dordezo.utils;

import android.view.ViewGroup;
import android.view.animation.Animation;

final class ClearAnimationListener implements Animation.AnimationListener {
	final ItemClickListener parent;

	ClearAnimationListener(ItemClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {

		ViewGroup container = parent.animator.container;
		int count = container.getChildCount();
		for (int i = 0; i < count; i++) {
			container.getChildAt(i).clearAnimation();
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
