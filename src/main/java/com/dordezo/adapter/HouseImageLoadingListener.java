/*
 * Keeps one bitmap per HouseImagePagerAdapter: the first image to finish loading on any page is
 * passed through ShareUtils.compress and stored in adapter.firstBitmap.
 */
package com.dordezo.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.dordezo.utils.ShareUtils;

final class HouseImageLoadingListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Only the first completion is kept and later pages are ignored, whatever order they
		// finish in; if every load fails or is cancelled, firstBitmap stays null.
		if (adapter.firstBitmap == null) {
			adapter.firstBitmap = ShareUtils.compress(loadedImage);
		}
	}

	final HouseImagePagerAdapter adapter;

	HouseImageLoadingListener(HouseImagePagerAdapter houseimagepageradapter) {
		adapter = houseimagepageradapter;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
