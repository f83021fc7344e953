/*
 * Runs a caller-supplied click handler first, then animates the dialog view out and closes the
 * alert dialog only when the animation ends, through a DismissAnimationListener that wraps this
 * one.
 */
package com.dordezo.widgets;

import android.view.View;

final class AnimatedDismissClickListener implements View.OnClickListener
{

    final MAlertDialog dialog;
    private final View.OnClickListener listener;
    
    AnimatedDismissClickListener(MAlertDialog dialog, View.OnClickListener listener)
    {
        this.dialog = dialog;
        this.listener = listener;
    }
    
    @Override
    public final void onClick(View v)
    {
        listener.onClick(v);
        dialog.dialogView.startAnimation(dialog.dismissAnimation);
        dialog.dismissAnimation.setAnimationListener(new DismissAnimationListener(this));
    }

}
