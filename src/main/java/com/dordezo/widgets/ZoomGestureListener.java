/*
 * Handles drags and taps for a ZoomImageView, sharing its zoomMatrix and scale with
 * ZoomScaleListener.
 */
package com.dordezo.widgets;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener
{

    final ZoomImageView view;

    ZoomGestureListener(ZoomImageView view)
    {
        this.view = view;
    }

    @Override
    public final boolean onDown(MotionEvent e)
    {
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
        // Dragging moves only a zoomed image.
        if (view.scale > 1f)
        {
            // distanceX/Y are the last position minus the current one, so negating them moves the
            // image with the finger: a 10 px drag to the right gives -10, which becomes a +10
            // shift.
            view.zoomMatrix.postTranslate(-distanceX, -distanceY);
            view.applyZoom();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e)
    {
        view.activity.finish();
        return true;
    }
}
