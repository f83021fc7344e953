/*
 * Image-loading listener for the picture screen that remembers which image URIs have already been
 * displayed.
 */
package com.dordezo.newcontract;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

final class PictureImageLoadListener extends
        SimpleImageLoadingListener {

    PictureImageLoadListener(NewAddPicture newaddpicture) {
        super();
        // Each single call on the synchronized wrapper is atomic on its own, but the contains
        // check and the add below are two separate calls.
        loadedUris = Collections
                .synchronizedList(new LinkedList<String>());
        owner = newaddpicture;
    }

    // Fades an image in only the first time it is shown
    @Override
    public final void onLoadingComplete(String s, View view, Bitmap bitmap) {
        // A null bitmap leaves the URI unrecorded, so a later successful load of it still fades
        // in.
        if (bitmap != null) {
            ImageView imageview = (ImageView) view;
            boolean flag = !loadedUris.contains(s);
            if (flag) {
                FadeInBitmapDisplayer.animate(imageview, 300);
                loadedUris.add(s);
            }
        }
    }

    /**
     * Grows by one per distinct URI, is not cleared in this class, and contains scans it linearly.
     */
    List<String> loadedUris;

    final NewAddPicture owner;
}
