package com.dordezo.widgets;

import android.content.Context;

/**
 * The zoomable image of one page of an image pager.
 */
public class ZoomImageViewAnimation extends ZoomImageView
{

    public ZoomImageViewAnimation(Context context)
    {
        super(context);
    }
}
