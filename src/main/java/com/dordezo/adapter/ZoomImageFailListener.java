/*
 * Progress callback that ZoomImagePagerAdapter hands to displayImage; onProgressUpdate has an
 * empty body, so progress reports cause no action.
 */
package com.dordezo.adapter;

final class ZoomImageFailListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener {

	final ZoomImagePagerAdapter adapter;

	ZoomImageFailListener(ZoomImagePagerAdapter houseimagepageradapter) {
		adapter = houseimagepageradapter;
	}

	@Override
	public void onProgressUpdate(String imageUri, android.view.View view, int current, int total) {
	}
}
