/*
 * Defers a show or hide of the back-to-top view until just before its next draw, then unregisters
 * itself so the toggle runs once.
 */
package com.dordezo.widgets;

import android.view.ViewTreeObserver;

final class BackToTopPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{

    final FloatingBackToTop target;
    private final boolean showFlag;
    private final boolean animateFlag;
    
    BackToTopPreDrawListener(FloatingBackToTop target, boolean showFlag, boolean animateFlag)
    {
        this.target = target;
        this.showFlag = showFlag;
        this.animateFlag = animateFlag;
    }
    
    @Override
    public final boolean onPreDraw()
    {
        final ViewTreeObserver vto = target.getViewTreeObserver();
        // Removing a listener from a dead observer throws, so removal is done only while the
        // observer is alive.
        if (vto.isAlive())
        {
            vto.removeOnPreDrawListener(this);
        }
        target.toggle(showFlag, animateFlag);
        // Returning true lets the pending draw go ahead.
        return true;
    }

}
