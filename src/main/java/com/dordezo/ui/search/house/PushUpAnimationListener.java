/*
 * Listener that HouseDetailResponseHandler attaches to the footer's push-up animation. All three
 * callbacks are empty, so the animation ends with no follow-up, and none of them reads the stored
 * handler.
 */
package com.dordezo.ui.search.house;

import android.view.animation.Animation;

final class PushUpAnimationListener implements Animation.AnimationListener {
    final HouseDetailResponseHandler handler;

    PushUpAnimationListener(HouseDetailResponseHandler houseDetailResponseHandler) {
        handler = houseDetailResponseHandler;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
