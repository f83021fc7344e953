/*
 * Fades an image in only the first time its URI finishes loading, keeping a process-wide list of
 * URIs already shown; later loads of the same URI appear without animation.
 */
package com.dordezo.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

final class FadeInDisplayListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
	/**
	 * Static and synchronized, so every instance in the process reads and writes the same history
	 * of shown URIs.
	 */
	static final List<String> displayedImageUris = Collections
			.synchronizedList(new LinkedList<String>());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			ImageView iv = (ImageView) view;
			boolean firstDisplay = !displayedImageUris.contains(imageUri);
			if (firstDisplay) {
				// The fade runs for 400 ms, and the URI is recorded only after the animation
				// starts.
				com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(iv, 400);
				displayedImageUris.add(imageUri);
			}
		}
	}

	FadeInDisplayListener() {
	}

}
