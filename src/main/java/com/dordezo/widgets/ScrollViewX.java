/*
 * Forwards every scroll change, after ScrollView has handled it, to the listener set last.
 */
package com.dordezo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports each scroll to a ScrollListener.
 */
public class ScrollViewX extends ScrollView
{

    private ScrollListener scrollListener;

    public ScrollViewX(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setOnScrollListener(ScrollListener listener)
    {
        scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null)
        {
            // Only the view is passed, not the offsets, so the listener reads the scroll position
            // itself.
            scrollListener.onScroll(this);
        }
    }
}
