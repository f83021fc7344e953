/*
 * Feeds PhotoActivity's prepared ImageViews to a ViewPager. Pages are never created here; each
 * position simply adds or removes the view at that index. getItemPosition always answers
 * POSITION_NONE, so after setViews and notifyDataSetChanged the pager rebuilds every page, which
 * is how a deletion becomes visible.
 */
package com.dordezo.ui.imageselect;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

// 图片适配器
final class PhotoPagerAdapter extends PagerAdapter {

    private ArrayList<View> views;
    /**
     * Cached size of views. It must be refreshed through setViews whenever the list changes,
     * because getCount returns it.
     */
    private int count;
    final PhotoActivity photoActivity;

    public PhotoPagerAdapter(PhotoActivity activity, ArrayList<View> views) {
        super();
        photoActivity = activity;
        this.views = views;
        count = views == null ? 0 : views.size();
    }

    /**
     * Only swaps the list and the count. The caller must then call notifyDataSetChanged, as
     * PhotoActivity does.
     */
    public final void setViews(ArrayList<View> views) {
        this.views = views;
        count = views == null ? 0 : views.size();
    }

    @Override
    public final void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position % count));
    }

    @Override
    public final void finishUpdate(View container) {
        
    }

    @Override
    public final int getCount() {
        return count;
    }

    @Override
    public final int getItemPosition(Object object) {
        // Reports every page as gone, so the pager drops and re-adds all pages on each data change
        // instead of keeping stale views.
        return POSITION_NONE;
    }

    @Override
    public final Object instantiateItem(View container, int position) {
        // Any exception thrown by addView is swallowed, and the same view is still returned as the
        // page key.
        try {
            ((ViewPager) container).addView(views.get(position % count), 0);
        } catch(Exception e) {
            
        }
        return views.get(position % count);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself, so identity comparison is enough.
        return view == object;
    }
}
