/*
 * Supplies pages for SeekHouseImage's pager. Each page is a new ZoomImageViewAnimation that loads
 * the image at the page position modulo the imageUrls size, so paging seems endless in both
 * directions. While the activity's isFirstLoad flag is set, instantiating a page also plays a
 * drop-in animation on the whole container. Pages are removed from the container when the pager
 * destroys them.
 */
package com.dordezo.ui.search.house;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.dordezo.widgets.ZoomImageViewAnimation;

final class SeekImagePagerAdapter extends PagerAdapter {
    final SeekHouseImage imageActivity;

    SeekImagePagerAdapter(SeekHouseImage activity) {
        super();
        this.imageActivity = activity;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    // Effectively endless paging; positions wrap around the image list
    @Override
    public final int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        ZoomImageViewAnimation zoomImageView = new ZoomImageViewAnimation(this.imageActivity);
        zoomImageView.activity = this.imageActivity;
        // The tag holds the wrapped index, so with 3 images position 7 is tagged 1. An empty
        // imageUrls list throws ArithmeticException on this modulo.
        zoomImageView.setTag(Integer.valueOf(position % this.imageActivity.imageUrls.size()));
        this.imageActivity.imageLoader.displayImage("http://api.housing.example/uploads/mobi/mid/"
                + this.imageActivity.imageUrls.get(position % this.imageActivity.imageUrls.size()),
                zoomImageView,
                this.imageActivity.options);
        // The two -1 values are MATCH_PARENT for width and height, so each page fills the pager.
        container.addView(zoomImageView, -1, -1);
        if (this.imageActivity.isFirstLoad) {
            // The container starts 500 px above its place and slides down to 0 over 450 ms with
            // deceleration.
            container.setTranslationY(-500.0F);
            container.animate().translationY(0.0F).setInterpolator(new DecelerateInterpolator(1.0F))
                    .setDuration(450L)
                    .start();
            SeekHouseImage.clearFirstLoad(this.imageActivity, false);
        }

        return zoomImageView;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Each page object is its view, so the pager matches them by identity.
        return view == object;
    }
}
