package com.dordezo.ui.search.house;

import android.support.v4.view.ViewPager;

final class SeekImageCounterListener implements ViewPager.OnPageChangeListener {

    final SeekHouseImage imageActivity;

    SeekImageCounterListener(SeekHouseImage activity) {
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
        // Shows a 1-based index out of the total, wrapped by the image count. For example, 5
        // images at position 12 gives "3/5". An empty list throws on the modulo. The wrapped index
        // is what back returns as "p".
        this.imageActivity.initialPosition = position % this.imageActivity.imageUrls.size();
        this.imageActivity.textView.setText((position % this.imageActivity.imageUrls.size() + 1)
                + "/"
                + this.imageActivity.imageUrls.size());
    }
}
