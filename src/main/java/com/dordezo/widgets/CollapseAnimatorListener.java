/*
 * Hides the expandable view's content when the collapse animator ends; cancel, repeat and start
 * events are ignored.
 */
package com.dordezo.widgets;

import android.animation.Animator;
import android.view.View;

final class CollapseAnimatorListener implements Animator.AnimatorListener
{

    private final ExpandableView view;
    
    CollapseAnimatorListener(ExpandableView view)
    {
        this.view = view;
    }
    
    @Override
    public final void onAnimationCancel(Animator animation)
    {
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        // GONE rather than INVISIBLE, so the collapsed content takes no layout space.
        view.contentView.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animator animation)
    {
    }

    @Override
    public final void onAnimationStart(Animator animation)
    {
    }

}
