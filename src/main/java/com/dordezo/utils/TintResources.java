package com.dordezo.utils;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;

/**
 * Resources that tint only the two overscroll drawables whose ids are held in OverscrollWrapper;
 * every other drawable is returned unchanged.
 */
public final class TintResources extends Resources {

    TintResources(Resources original, int tintColor) {
        // Shares the original's assets, display metrics and configuration, so lookups resolve the
        // same resources as the wrapped instance.
        super(original.getAssets(), original.getDisplayMetrics(), original.getConfiguration());
        // replaces the colour channels with the tint colour and keeps the alpha channel
        colorFilter = new ColorMatrixColorFilter(new ColorMatrix(new float[] {
            0, 0, 0, 0, Color.red(tintColor),
            0, 0, 0, 0, Color.green(tintColor),
            0, 0, 0, 0, Color.blue(tintColor),
            0, 0, 0, 1, 0
        }));
    }

    @Override
    public final Drawable getDrawable(int id) {
        Drawable drawable = super.getDrawable(id);
        // A null drawable is passed through without a filter.
        if ((drawable != null) && ((id == OverscrollWrapper.overscrollEdgeId) || (id == OverscrollWrapper.overscrollGlowId))) {
            drawable.setColorFilter(colorFilter);
        }
        return drawable;
    }

    /**
     * getDrawableForDensity exists only from API level 15, so this override applies the same tint
     * on that path.
     */
    @TargetApi(15)
    @Override
    public final Drawable getDrawableForDensity(int id, int density) {
        Drawable drawable = super.getDrawableForDensity(id, density);
        if ((drawable != null) && ((id == OverscrollWrapper.overscrollEdgeId) || (id == OverscrollWrapper.overscrollGlowId))) {
            drawable.setColorFilter(colorFilter);
        }
        return drawable;
    }

    private ColorMatrixColorFilter colorFilter;

}
