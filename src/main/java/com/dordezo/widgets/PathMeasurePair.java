package com.dordezo.widgets;

import android.graphics.Path;
import android.graphics.PathMeasure;

/**
 * Utility class that caches PathMeasure objects and their respective lengths
 */
final class PathMeasurePair
{

    private final PathMeasure firstMeasure;
    private final PathMeasure secondMeasure;
    private final float firstLength;
    private final float secondLength;
    
    /**
     * Paths are measured open, so no closing segment is counted. The lengths are fixed here.
     */
    PathMeasurePair(Path path0, Path path1)
    {
        firstMeasure = new PathMeasure(path0, false);
        secondMeasure = new PathMeasure(path1, false);
        firstLength = firstMeasure.getLength();
        secondLength = secondMeasure.getLength();
    }

    void positionAt(float progress, float[] point)
    {
        // Progress 0 to 0.5 walks the first path, and 0.5 to 1 walks the second; 0.75 gives half
        // of secondLength. At exactly 0.5 the point is the end of the first path.
        if (progress <= 0.5f)
        {
            // first phase - the first section of the line extends over first 1/2 length progress
            firstMeasure.getPosTan(progress * 2f * firstLength, point, null);
        }
        else
        {
            // second phase - the second section first begins extending/drawing at 1/2 length progress
            secondMeasure.getPosTan((progress - 0.5f) * 2f * secondLength, point, null);
        }
    }

}
