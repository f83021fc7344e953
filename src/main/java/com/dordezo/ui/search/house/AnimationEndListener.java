/*
 * Animator listener bound to a HouseInformation. Its end callback has an empty body, so an
 * animation finishing changes nothing on that screen.
 */
package com.dordezo.ui.search.house;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimationEndListener extends AnimatorListenerAdapter {
    final HouseInformation owner;

    AnimationEndListener(HouseInformation paramHouseInformation) {
        this.owner = paramHouseInformation;
    }

    @Override
    public final void onAnimationEnd(Animator paramAnimator) {
    }
}
