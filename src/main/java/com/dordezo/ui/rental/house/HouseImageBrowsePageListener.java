/*
 * Keeps the image browser in step with the pager: when a page is selected it updates the position
 * title, the current image label and the current index.
 */
package com.dordezo.ui.rental.house;

import android.support.v4.view.ViewPager;

final class HouseImageBrowsePageListener implements ViewPager.OnPageChangeListener {
	final HouseImageBrowse browse;

	HouseImageBrowsePageListener(HouseImageBrowse browse) {
		super();
		this.browse = browse;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {

	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public final void onPageSelected(int position) {
		// Pages are 0-based but the title is 1-based, so position 2 of a five-picture list shows
		// "3/5".
		browse.titleView.setText(String.valueOf(position + 1) + "/" + browse.app.houseList.size());
		browse.firstImage = browse.app.houseList.get(position).label;
		browse.imageIndex = position;
	}
}
