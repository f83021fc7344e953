/*
 * Fades in a grid image the first time its URI finishes loading; URIs already seen are shown
 * without animation.
 */
package com.dordezo.ui.rental.house;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

final class HousePictureImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
	final StepHousePicture picture;
	/**
	 * Wrapped as a synchronized list so each contains or add call is atomic on its own; it grows
	 * by one entry per distinct URI.
	 */
	List<String> displayedUrls = Collections.synchronizedList(new LinkedList<String>());

	HousePictureImageLoadListener(StepHousePicture picture) {
		super();
		this.picture = picture;
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// A null bitmap means nothing to show, so the URI is not recorded and can still fade in on
		// a later load.
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			// animate an image only the first time it is shown
			boolean firstDisplay = !displayedUrls.contains(imageUri);
			if (firstDisplay) {
				com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 300);
				displayedUrls.add(imageUri);
			}
		}
	}
}
