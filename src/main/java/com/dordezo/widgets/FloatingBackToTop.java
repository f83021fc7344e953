package com.dordezo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * Floating "back to top" button that slides out below the bottom edge when hidden.
 */
public class FloatingBackToTop extends TextView
{

    private static final int ANIMATION_DURATION = 200;
    private boolean shown = true;

    public FloatingBackToTop(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /** The bottom margin, which the button also travels when it slides out. */
    public int getExtraOffset()
    {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams)
        {
            return ((ViewGroup.MarginLayoutParams) params).bottomMargin;
        }
        return 0;
    }

    /**
     * Slides the button in (show) or out. Before the first layout the height is unknown, so the
     * move waits for the next draw.
     */
    public void toggle(boolean show, boolean animate)
    {
        if (shown == show)
        {
            return;
        }
        int height = getHeight();
        if (height == 0)
        {
            ViewTreeObserver vto = getViewTreeObserver();
            if (vto.isAlive())
            {
                vto.addOnPreDrawListener(new BackToTopPreDrawListener(this, show, animate));
                return;
            }
        }
        shown = show;
        float translationY = show ? 0 : height + getExtraOffset();
        if (animate)
        {
            animate().setDuration(ANIMATION_DURATION).translationY(translationY);
        }
        else
        {
            setTranslationY(translationY);
        }
    }

    public void setVisible(boolean show, boolean animate)
    {
        toggle(show, animate);
    }
}
