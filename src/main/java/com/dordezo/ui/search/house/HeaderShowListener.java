package com.dordezo.ui.search.house;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Once the header is back, a button that slid out of view is made INVISIBLE again, the state
 * hideHeader starts from.
 */
final class HeaderShowListener extends AnimatorListenerAdapter {
    final ScrollTopAnimator animator;
    private boolean cancelled;

    HeaderShowListener(ScrollTopAnimator animator) {
        this.animator = animator;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (this.animator.showAnimator == animation) {
            this.animator.showAnimator = null;
        }
        if (!this.cancelled && this.animator.backToTop != null && BackToTopState.mode == 0) {
            this.animator.backToTop.setVisibility(View.INVISIBLE);
        }
    }
}
