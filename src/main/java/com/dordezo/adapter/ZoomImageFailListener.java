package com.dordezo.adapter;

/**
 * Holds its adapter but adds no behaviour.
 */
final class ZoomImageFailListener implements com.nostra13.universalimageloader.core.a.f {

	final ZoomImagePagerAdapter adapter;

	ZoomImageFailListener(ZoomImagePagerAdapter houseimagepageradapter) {
		adapter = houseimagepageradapter;
	}
}
