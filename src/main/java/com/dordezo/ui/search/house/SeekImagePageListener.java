/*
 * Stores each selected page position in SeekHouseImage.initialPosition. The raw position is stored
 * without wrapping, so with SeekImagePagerAdapter's endless count it can far exceed the number of
 * images.
 */
package com.dordezo.ui.search.house;

import android.support.v4.view.ViewPager;

final class SeekImagePageListener implements ViewPager.OnPageChangeListener {

    final SeekHouseImage imageActivity;

    SeekImagePageListener(SeekHouseImage activity) {
        this.imageActivity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        this.imageActivity.initialPosition = position;
    }
}
