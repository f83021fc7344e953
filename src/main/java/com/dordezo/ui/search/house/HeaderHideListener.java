package com.dordezo.ui.search.house;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Drops the finished hide set, so the next hideHeader builds a fresh one.
 */
final class HeaderHideListener extends AnimatorListenerAdapter {
    final ScrollTopAnimator animator;

    HeaderHideListener(ScrollTopAnimator animator) {
        this.animator = animator;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (this.animator.hideAnimator == animation) {
            this.animator.hideAnimator = null;
        }
    }
}
