/*
 * Draws an animated spinner of three straight strokes whose endpoints slide along fixed curves as
 * progress goes from 0 to 1, optionally mirrored vertically. Each LinePair pulls its two endpoints
 * from PathMeasurePair objects built once in the constructor and shares this drawable's paint,
 * progress and scratch fields, so drawing allocates nothing. Callers drive it through setProgress;
 * setColor, setAlpha and setColorFilter change the shared paint, and each setter invalidates the
 * drawable so it redraws.
 */
package com.dordezo.widgets;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class SpinnerDrawable
extends Drawable
{
    private LinePair firstPair;
    private LinePair secondPair;
    private LinePair thirdPair;

    /**
     * Fixed square of 23.5 dp per side that sets the intrinsic size; density 2 gives 47 by 47
     * pixels.
     */
    private final Rect bounds;

    private boolean flipped;

    final Paint strokePaint;
    final float halfStroke;
    /**
     * Read by each LinePair during draw; setProgress keeps it within 0 to 1.
     */
    float progress;

    // local reused members
    final float[] _point0;
    final float[] _point1;
    float _dx;
    float _dy;
    float _length;
    float _sRatio;
    float _eRatio;
    /**
     * Final and true, so LinePair shortens every stroke by half its width at both ends.
     */
    final boolean _capEnds = true;
    
    /**
     * Builds the paint and six path pairs once. Each path is scaled to the device density before
     * it is measured, because PathMeasurePair caches path lengths when constructed.
     */
    public SpinnerDrawable(Resources res, boolean flipped)
    {
        _point0 = new float[2];
        _point1 = new float[2];

        float density = res.getDisplayMetrics().density;
        // Stroke is 2 dp: density 3 gives a 6 px stroke and halfStroke 3.
        final float strokeWidth = 2 * density;
        halfStroke = strokeWidth / 2f;

        strokePaint = new Paint(129);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setColor(0xff000000);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);

        bounds = new Rect(0, 0, (int)(23.5f * density), (int)(23.5f * density));

        // animation segment 1 - first and second lines
        Path line0Draw0 = new Path();
        line0Draw0.moveTo(5.042f, 20.f);
        line0Draw0.rCubicTo(8.125f, -16.317f, 39.753f, -27.851f, 55.49f, -2.765f);
        Path line0Draw1 = new Path();
        line0Draw1.moveTo(60.531f, 17.235f);
        line0Draw1.rCubicTo(11.301f, 18.015f, -3.699f, 46.083f, -23.725f, 43.456f);
        scalePath(line0Draw0, density);
        scalePath(line0Draw1, density);
        PathMeasurePair pair0 = new PathMeasurePair(line0Draw0, line0Draw1);
        Path line1Draw0 = new Path();
        line1Draw0.moveTo(64.959f, 20.f);
        line1Draw0.rCubicTo(4.457f, 16.750f, 1.512f, 37.982f, -22.557f, 42.699f);
        Path line1Draw1 = new Path();
        line1Draw1.moveTo(42.402f, 62.699f);
        line1Draw1.cubicTo(18.333f, 67.418f, 8.807f, 45.646f, 8.807f, 32.823f);
        scalePath(line1Draw0, density);
        scalePath(line1Draw1, density);
        PathMeasurePair pair1 = new PathMeasurePair(line1Draw0, line1Draw1);
        // First stroke: one endpoint follows the line0 paths, the other the line1 paths, each
        // switching curve at progress 0.5.
        firstPair = new LinePair(this, pair0, pair1);

        // animation segment 2 - third and fourth lines
        Path line2Draw0 = new Path();
        line2Draw0.moveTo(5.042f, 35.0f);
        line2Draw0.cubicTo(5.042f, 20.333f, 18.625f, 6.791f, 35.000f, 6.791f);
        Path line2Draw1 = new Path();
        line2Draw1.moveTo(35.000f, 6.791f);
        line2Draw1.rCubicTo(16.083f, 0.000f, 26.853f, 16.702f, 26.853f, 28.209f);
        scalePath(line2Draw0, density);
        scalePath(line2Draw1, density);
        PathMeasurePair pair2 = new PathMeasurePair(line2Draw0, line2Draw1);
        Path line3Draw0 = new Path();
        line3Draw0.moveTo(64.959f, 35.000f);
        line3Draw0.rCubicTo(0.000f, 10.926f, -8.709f, 26.416f, -29.958f, 26.416f);
        Path line3Draw1 = new Path();
        line3Draw1.moveTo(35.000f, 61.416f);
        line3Draw1.rCubicTo(-7.500f, 0.000f, -23.946f, -8.211f, -23.946f, -26.416f);
        scalePath(line3Draw0, density);
        scalePath(line3Draw1, density);
        PathMeasurePair pair3 = new PathMeasurePair(line3Draw0, line3Draw1);
        secondPair = new LinePair(this, pair2, pair3);

        // animation segment 3, fifth and sixth lines
        Path line4Draw0 = new Path();
        line4Draw0.moveTo(5.042f, 50.000f);
        line4Draw0.cubicTo(2.500f, 43.312f, 0.013f, 26.546f, 9.475f, 17.346f);
        Path line4Draw1 = new Path();
        line4Draw1.moveTo(9.475f, 17.346f);
        line4Draw1.rCubicTo(9.462f, -9.200f, 24.188f, -10.353f, 27.326f, -8.245f);
        scalePath(line4Draw0, density);
        scalePath(line4Draw1, density);
        PathMeasurePair pair4 = new PathMeasurePair(line4Draw0, line4Draw1);
        Path line5Draw0 = new Path();
        line5Draw0.moveTo(64.959f, 50.000f);
        line5Draw0.rCubicTo(-7.021f, 10.080f, -20.584f, 19.699f, -37.361f, 12.740f);
        Path line5Draw1 = new Path();
        line5Draw1.moveTo(27.598f, 62.699f);
        line5Draw1.rCubicTo(-15.723f, -6.521f, -18.800f, -23.543f, -18.800f, -25.642f);
        scalePath(line5Draw0, density);
        scalePath(line5Draw1, density);
        PathMeasurePair pair5 = new PathMeasurePair(line5Draw0, line5Draw1);
        thirdPair = new LinePair(this, pair4, pair5);
    }

    /**
     * Scales a path whose coordinates are given for density 3 to the given density.
     */
    private static void scalePath(Path p, float density)
    {
        // At density 3 the coordinates already fit, so no transform is needed.
        if (density == 3f) {
            return;
        }
        
        Matrix matrix = new Matrix();
        // Scales about the origin; density 2 gives a factor of 2/3, moving a point at 60 to 40.
        matrix.setScale(density / 3f, density / 3f, 0f, 0f);
        p.transform(matrix);
    }

    public final void setProgress(float progress)
    {
        // Rejected before storing, so the path measures never get a distance outside their
        // lengths.
        if (progress > 1.0f || progress < 0f) {
            throw new IllegalArgumentException("Value must be between 1 and zero inclusive!");
        }
        this.progress = progress;
        invalidateSelf();
    }

    public final void setColor(int color)
    {
        strokePaint.setColor(color);
        invalidateSelf();
    }

    public final void setFlipped(boolean flipped)
    {
        this.flipped = flipped;
        invalidateSelf();
    }
    
    @Override
    public final void draw(Canvas canvas)
    {
        if (flipped)
        {
            canvas.save();
            // Mirrors top to bottom about the intrinsic centre; integer division gives a pivot of
            // 23 for height 47.
            canvas.scale(1f, -1f, getIntrinsicWidth() / 2, getIntrinsicHeight() / 2);
        }

        // All three strokes read the same progress, so they move together.
        firstPair.draw(canvas);
        secondPair.draw(canvas);
        thirdPair.draw(canvas);
        
        if (flipped)
        {
            canvas.restore();
        }
    }

    @Override
    public final int getIntrinsicHeight()
    {
        return bounds.height();
    }

    @Override
    public final int getIntrinsicWidth()
    {
        return bounds.width();
    }

    @Override
    public final void setAlpha(int alpha)
    {
        strokePaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter cf)
    {
        strokePaint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public final int getOpacity()
    {
        // Translucent because the strokes cover only part of the bounds and the paint alpha can
        // change.
        return PixelFormat.TRANSLUCENT;
    }

}
