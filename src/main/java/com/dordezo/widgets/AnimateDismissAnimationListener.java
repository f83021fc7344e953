/*
 * Closes the owning alert dialog once its dismiss animation finishes, reaching the dialog through
 * the click listener that started the animation; repeat and start events are ignored.
 */
package com.dordezo.widgets;

import android.view.animation.Animation;

final class AnimateDismissAnimationListener implements Animation.AnimationListener
{

    final AnimateDismissClickListener wrapper;
    
    AnimateDismissAnimationListener(AnimateDismissClickListener wrapper)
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
