/*
 * Tilts a RotateTextView about the X axis with a camera while sliding it vertically by up to half
 * its height. initialize takes the pivot from the view's current size and creates the camera, so
 * it must run before applyTransformation, which builds each frame's matrix about the view centre.
 */
package com.dordezo.widgets;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * An animation that rotates the view on the X axis between two specified angles.
 * This animation also translates the view vertically to improve the effect.
 */
final class Rotate3DAnimation extends Animation
{

    final RotateTextView view;
    
    private final float fromDegrees;
    private final float toDegrees;
    private float centerX;
    private float centerY;
    private final boolean positiveDirection;
    private Camera camera;
    private final boolean reverse;

    public Rotate3DAnimation(RotateTextView view, float fromDegrees, float toDegrees, boolean reverse, boolean positiveDirection)
    {
        super();
        this.view = view;
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.positiveDirection = positiveDirection;
        this.reverse = reverse;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime,
            Transformation transformation)
    {
        // Linear in interpolated time: from 0 to 90 at time 0.5 gives 45 degrees.
        final float degrees = fromDegrees + ((toDegrees - fromDegrees) * interpolatedTime);
        final float cX = centerX;
        final float cY = centerY;
        final Camera camera = this.camera;

        final int dir = positiveDirection ? 1 : -1; // Determine the direction to apply the translation
        final Matrix matrix = transformation.getMatrix();

        camera.save();
        if (reverse)
        {
            // Reverse slides from an offset of -dir*centerY back to rest; with height 100 the
            // shift runs from -50 at time 0 to 0 at time 1.
            camera.translate(0.0f, dir * centerY * (interpolatedTime - 1), 0.0f);
        }
        else
        {
            // Forward slides from rest out to dir*centerY, e.g. 0 to 50 for height 100.
            camera.translate(0.0f, dir * centerY * interpolatedTime, 0.0f);
        }
        camera.rotateX(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // Shifting the origin to the centre before the camera matrix and back after it makes the
        // rotation pivot on the centre, not the top-left corner.
        matrix.preTranslate(-cX, -cY);
        matrix.postTranslate(cX, cY);
    }

    @Override
    public final void initialize(int width, int height, int parentWidth,
            int parentHeight)
    {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
        // Uses the view's size, not the passed width and height; integer division gives 50 for
        // height 101.
        centerY = view.getHeight() / 2;
        centerX = view.getWidth() / 2;
    }

}
