// Small replacement for AndroidViewAnimations' YoYo: builds an animation request whose playOn does nothing (no animation is played).
package com.daimajia.androidanimations.library;

import android.view.View;

public final class YoYo {
    private YoYo() {
    }

    public static AnimationComposer with(Techniques technique) {
        return new AnimationComposer();
    }

    public static final class AnimationComposer {
        public AnimationComposer duration(long duration) {
            return this;
        }

        public AnimationComposer delay(long delay) {
            return this;
        }

        public void playOn(View target) {
        }
    }
}
