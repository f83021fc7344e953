/*
 * Image-loading listener for RentalManageAdapter2 that fades a loaded image in over 500 ms. Loads
 * with no bitmap are skipped, and the target view must be an ImageView.
 */
package com.dordezo.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

final class FadeInImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final RentalManageAdapter2 owner;

    FadeInImageListener(RentalManageAdapter2 rentalmanageadapter2)
    {
        super();
    	owner = rentalmanageadapter2;
    }

    @Override
    public final void onLoadingComplete(String s, View view, Bitmap bitmap)
    {
        if(bitmap != null)
            com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate((ImageView)view, 500);
    }
}
