/*
 * Animator listener holding a HouseInformation. Its start callback has an empty body, so an
 * animation beginning triggers no change on that screen.
 */
package com.dordezo.ui.search.house;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimationStartListener extends AnimatorListenerAdapter {
    final HouseInformation owner;

    AnimationStartListener(HouseInformation paramHouseInformation) {
        this.owner = paramHouseInformation;
    }

    @Override
    public final void onAnimationStart(Animator paramAnimator) {
    }
}
