/*
 * Click handler that plays an exit animation over a ClickAnimator's container and then forwards
 * the click. The tapped view grows to 110% while fading out over 400 ms, and every other child
 * shrinks to nothing while fading out over 300 ms.
 */
package com.dordezo.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;

final class ItemClickListener implements View.OnClickListener {
	private final View.OnClickListener clickListener;
	final ClickAnimator animator;

	ItemClickListener(ClickAnimator animator, View.OnClickListener clickListener) {
		this.animator = animator;
		this.clickListener = clickListener;
	}

	@Override
	public final void onClick(View v) {
		AnimationSet animationSet;
		animationSet = new AnimationSet(true);
		// Type 1 is Animation.RELATIVE_TO_SELF, so a pivot of 0.5F scales each view around its own
		// centre.
		animationSet.addAnimation(new ScaleAnimation(1.0F, 1.1F, 1.0F, 1.1F, 1,
				0.5F, 1, 0.5F));
		animationSet.addAnimation(new AlphaAnimation(1.0F, 0.0F));
		animationSet.setDuration(400L);
		animationSet.setInterpolator(new DecelerateInterpolator());
		// fillAfter keeps the faded end state after the animation finishes instead of snapping
		// back.
		animationSet.setFillAfter(true);
		v.setAnimation(animationSet);
		animationSet.setFillAfter(true);
		animationSet.setAnimationListener(new HideOnEndListener(animator));
		animationSet.setAnimationListener(new ClearAnimationListener(this));
		int count = animator.container.getChildCount();
		for (int i = 0; i < count; i++) {
			View childAt = animator.container.getChildAt(i);
			if (v != childAt) {
				AnimationSet disappear = new AnimationSet(true);
				disappear.addAnimation(new ScaleAnimation(1.0F, 0.0F, 1.0F,
						0.0F, 1, 0.5F, 1, 0.5F));
				disappear.addAnimation(new AlphaAnimation(1.0F, 0.0F));
				disappear.setDuration(300L);
				disappear.setInterpolator(new DecelerateInterpolator());
				disappear.setFillAfter(true);
				childAt.setAnimation(disappear);
				disappear.setFillAfter(true);
				disappear.setAnimationListener(new HideOnEndListener(animator));
			}
		}
		// Invalidating the container makes it redraw, which lets the animations given through
		// setAnimation begin.
		animator.container.invalidate();
		// The wrapped listener runs at once, not after the animation ends. With a null listener
		// the views only animate.
		if (clickListener != null) {
			clickListener.onClick(v);
		}
	}
}
