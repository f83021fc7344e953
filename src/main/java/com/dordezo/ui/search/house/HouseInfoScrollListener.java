/*
 * Fades the detail screen's title background in as the page scrolls, by setting the alpha of the
 * ColorDrawable passed in.
 */
package com.dordezo.ui.search.house;

import android.graphics.drawable.ColorDrawable;

import com.dordezo.widgets.ScrollListener;
import com.dordezo.widgets.ScrollViewX;

final class HouseInfoScrollListener implements ScrollListener {
    final SeekHouseInformation activity;
    private final ColorDrawable titleBackground;

    HouseInfoScrollListener(SeekHouseInformation activity, ColorDrawable bg) {
        this.activity = activity;
        this.titleBackground = bg;
    }

    // Fades the title background in over 400px of scrolling past an offset of 410px
    @Override
    public final void onScroll(ScrollViewX scrollView) {
        int value = scrollView.getScrollY() - 410;
        // For scrollY 610, value is 200, which gives alpha 127 (0.6375 × 200 = 127.5, truncated).
        // At value 400 the result is 0.6375 × 400 = 255, so the ramp ends at full opacity.
        this.titleBackground.setAlpha(value > 400 ? 255 : value < 0 ? 0 : (int) (0.6375 * value));
    }
}
