/*
 * Completion hook for ImageDisplayer's loads: a non-null bitmap is faded in over 400 ms and set on
 * the view.
 */
package com.dordezo.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

final class ThumbnailLoadingListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
{
    final ImageDisplayer owner;

    ThumbnailLoadingListener(ImageDisplayer displayer)
    {
        owner = displayer;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
    {
        if (loadedImage != null) {
            // The cast assumes the target view is an ImageView, which every ImageDisplayer call
            // passes.
            ImageView imageView = (ImageView) view;
            com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 400);

            imageView.setImageBitmap(loadedImage);
        }
    }
}
