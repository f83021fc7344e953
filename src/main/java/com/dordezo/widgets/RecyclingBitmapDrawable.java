package com.dordezo.widgets;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * BitmapDrawable that recycles its bitmap once it is no longer in use
 * and has been shown.
 */
public final class RecyclingBitmapDrawable extends BitmapDrawable
{

    private int displayCount;
    
    /**
     * Counts the references taken through {@link #setInUse(boolean)}.
     */
    private int refCount;
    
    private boolean shown;
    
    /**
     * Recycle the bitmap if this drawable is not in use and the bitmap has been
     * displayed.
     */
    private synchronized void recycleIfUnused()
    {
        // Every count must be zero or below, and setInUse(true) must have been called at least
        // once; a drawable never marked in use keeps its bitmap. A recycled bitmap can't be drawn
        // again.
        if (displayCount <= 0 && refCount <= 0 && shown && hasBitmap())
        {
            getBitmap().recycle();
        }
    }
    
    private synchronized boolean hasBitmap()
    {
        final Bitmap bitmap = getBitmap();
        return (bitmap != null && !bitmap.isRecycled());
    }
    
    /**
     * Takes or releases a reference; the bitmap may be recycled afterwards.
     */
    public final void setInUse(boolean inUse)
    {
        synchronized (this)
        {
            if (inUse)
            {
                refCount++;
                shown = true;
            }
            else
            {
                refCount--;
            }
        }
        // Runs after the lock is released; recycleIfUnused takes the same lock itself.
        recycleIfUnused();
    }
    
}
