/*
 * Draws one straight stroke whose two endpoints each travel along their own path pair, using the
 * spinner's shared progress, paint and scratch fields.
 */
package com.dordezo.widgets;

import android.graphics.Canvas;

final class LinePair
{

    private final SpinnerDrawable drawable;
    private final PathMeasurePair firstMeasure;
    private final PathMeasurePair secondMeasure;
    
    LinePair(SpinnerDrawable drawable, PathMeasurePair firstMeasure, PathMeasurePair secondMeasure)
    {
        this.drawable = drawable;
        this.firstMeasure = firstMeasure;
        this.secondMeasure = secondMeasure;
    }
    
    void draw(Canvas canvas)
    {
        // Both endpoints are taken at the same progress and written into the drawable's point
        // arrays, which every call overwrites.
        firstMeasure.positionAt(drawable.progress, drawable._point0);
        secondMeasure.positionAt(drawable.progress, drawable._point1);
        if (drawable._capEnds)
        {
            // stroke is centered on the measured line, so
            // offset start and endpoints by half stroke width
            drawable._dx = drawable._point1[0] - drawable._point0[0];
            drawable._dy = drawable._point1[1] - drawable._point0[1];
            drawable._length = (float)Math.sqrt((drawable._dx * drawable._dx) + (drawable._dy * drawable._dy));
            // Pulls the start inward by half the stroke width: length 10 with halfStroke 1 gives
            // sRatio 0.9, so point0 ends up 1 unit from its measured spot along the line.
            drawable._sRatio = (drawable._length - drawable.halfStroke) / drawable._length;
            drawable._eRatio = drawable.halfStroke / drawable._length;
            drawable._point0[0] = drawable._point1[0] - (drawable._dx * drawable._sRatio);
            drawable._point0[1] = drawable._point1[1] - (drawable._dy * drawable._sRatio);
            // In the same example eRatio is 0.1, moving point1 1 unit back toward the start.
            drawable._point1[0] = drawable._point1[0] - (drawable._dx * drawable._eRatio);
            drawable._point1[1] = drawable._point1[1] - (drawable._dy * drawable._eRatio);
        }
        canvas.drawLine(drawable._point0[0], drawable._point0[1], drawable._point1[0], drawable._point1[1], drawable.strokePaint);
    }

}
