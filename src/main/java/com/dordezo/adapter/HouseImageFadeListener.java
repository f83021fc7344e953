/*
 * Handles image-load callbacks: the first time a URI completes, its view is faded in over 500 ms
 * and the URI is recorded, and later completions of the same URI set the bitmap directly. The
 * synchronized list of recorded URIs is only added to by the shown code.
 */
package com.dordezo.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

final class HouseImageFadeListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
{
    List<String> displayedImageUris;
    final RentHouseAdapter owner;

    HouseImageFadeListener(RentHouseAdapter renthouseadapter)
    {
        super();
        owner = renthouseadapter;
        displayedImageUris = Collections.synchronizedList(new LinkedList<String>());
    }

    @Override
    public final void onLoadingComplete(String uri, View view, Bitmap bitmap)
    {
        if (bitmap != null)
        {
            ImageView imageview = (ImageView)view;
            // Membership is checked by URI string, so an image shown in several rows fades only
            // once.
            boolean firstDisplay = !displayedImageUris.contains(uri);
            if (firstDisplay)
            {
                com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageview, 500);
                displayedImageUris.add(uri);
            } else {
            	imageview.setImageBitmap(bitmap);
            }
        }
    }
}
