/*
 * Fades in each grid thumbnail over 400 ms when the loader delivers a non-null bitmap, then sets
 * the bitmap on the target ImageView. A null bitmap leaves the view unchanged.
 */
package com.dordezo.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

final class GridImageLoadingListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

    final ImageGridAdapter outer;

    GridImageLoadingListener(ImageGridAdapter imageGridAdapter) {

        outer = imageGridAdapter;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

        if (loadedImage != null) {

            ImageView imageView = (ImageView) view;
            com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 400);
            imageView.setImageBitmap(loadedImage);
        }
    }
}
