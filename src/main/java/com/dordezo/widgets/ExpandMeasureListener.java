/*
 * Measures the expandable content once, just before its first draw, hides it, and builds the
 * expand animator from 0 to the content's natural height.
 */
package com.dordezo.widgets;

import android.view.View;
import android.view.ViewTreeObserver;

final class ExpandMeasureListener implements ViewTreeObserver.OnPreDrawListener
{

    private final ExpandableView view;
    
    ExpandMeasureListener(ExpandableView view)
    {
        this.view = view;
    }
    
    @Override
    public final boolean onPreDraw()
    {
        // Removed first so the measurement and animator setup happen only once.
        view.contentView.getViewTreeObserver().removeOnPreDrawListener(this);
        view.contentView.setVisibility(View.GONE);
        // UNSPECIFIED specs let the content report its full height free of parent limits.
        view.contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                       View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.expandAnimator = view.createHeightAnimator(0, view.contentView.getMeasuredHeight());
        return true;
    }

}
