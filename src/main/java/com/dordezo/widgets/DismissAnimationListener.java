/*
 * End listener for the animation started by AnimatedDismissClickListener; when the dismiss
 * animation finishes it closes that listener's alert dialog, and it ignores start and repeat
 * events.
 */
package com.dordezo.widgets;

import android.view.animation.Animation;

final class DismissAnimationListener implements Animation.AnimationListener
{

    final AnimatedDismissClickListener wrapper;
    
    DismissAnimationListener(AnimatedDismissClickListener wrapper)
    {
        this.wrapper = wrapper;
    }
    
    @Override
    public final void onAnimationEnd(Animation animation)
    {
        wrapper.dialog.alertDialog.dismiss();
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
    }

}
