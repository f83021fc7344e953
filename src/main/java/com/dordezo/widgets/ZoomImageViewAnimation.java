package com.dordezo.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The zoomable image of one page of an image pager.
 */
public class ZoomImageViewAnimation extends ZoomImageView
{

    public ZoomImageViewAnimation(Context context)
    {
        super(context);
    }

    public ZoomImageViewAnimation(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
