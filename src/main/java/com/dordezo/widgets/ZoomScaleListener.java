/*
 * Turns a pinch into scaling of zoomMatrix about the pinch focus.
 */
package com.dordezo.widgets;

import android.view.ScaleGestureDetector;

final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
{

    final ZoomImageView view;

    ZoomScaleListener(ZoomImageView view)
    {
        this.view = view;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector)
    {
        // At scale 1 the view shows FIT_CENTER and the matrix has been reset, so the fitted
        // placement seeds it first.
        if (view.scale <= 1f)
        {
            view.zoomMatrix.set(view.fittedMatrix());
        }
        float factor = detector.getScaleFactor();
        float newScale = Math.max(1f, Math.min(ZoomImageView.MAX_SCALE, view.scale * factor));
        // The real step comes from the clamped scale: at 3.5 with a factor of 1.5, 5.25 caps at 4,
        // so the step is about 1.14.
        factor = newScale / view.scale;
        view.scale = newScale;
        view.zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        view.applyZoom();
        return true;
    }
}
