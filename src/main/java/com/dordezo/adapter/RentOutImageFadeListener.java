/*
 * Fades in each cover image the first time its URI finishes loading and sets the bitmap directly
 * for URIs seen before; RentOutHouseAdapter creates one per adapter. Null bitmaps are ignored.
 */
package com.dordezo.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

final class RentOutImageFadeListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
{
	List<String> displayedImageUris;
	final RentOutHouseAdapter owner;

	RentOutImageFadeListener(RentOutHouseAdapter rentouthouseadapter)
	{
		super();
		owner = rentouthouseadapter;
		// The list is wrapped as synchronized, so each single contains or add call is atomic.
		displayedImageUris = Collections.synchronizedList(new LinkedList<String>());
	}

	@Override
	public final void onLoadingComplete(String uri, View view, Bitmap bitmap)
	{
		if (bitmap != null)
		{
			ImageView imageview = (ImageView) view;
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
