/*
 * Loading callback for bucket thumbnails: when the loader delivers a non-null bitmap, it starts a
 * 500 ms fade-in on the target ImageView and then sets the bitmap. A null bitmap leaves the view
 * unchanged.
 */
package com.dordezo.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

final class BucketImageLoadingListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

    final BucketAdapter outer;

    BucketImageLoadingListener(BucketAdapter bucketAdapter) {
        this.outer = bucketAdapter;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            ImageView imageView = (ImageView) view;
            com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 500);
            imageView.setImageBitmap(loadedImage);
        }
    }
}
