/*
 * On click, runs the dialog's shared dismiss animation on its view and gives that animation a new
 * end listener wrapping this click listener, which closes the alert dialog afterwards.
 */
package com.dordezo.widgets;

import android.view.View;

/**
 * Plays the dismiss animation, then dismisses the dialog.
 */
final class AnimateDismissClickListener implements View.OnClickListener
{

    final MAlertDialog dialog;
    
    AnimateDismissClickListener(MAlertDialog dialog)
    {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View v)
    {
        dialog.dialogView.startAnimation(dialog.dismissAnimation);
        dialog.dismissAnimation.setAnimationListener(new AnimateDismissAnimationListener(this));
    }

}
