/*
 * Keeps PhotoActivity's current page index and its "n/total" title in step with swipes in the
 * pager. Only page selection is acted on; scroll events are ignored.
 */
package com.dordezo.ui.imageselect;

import android.support.v4.view.ViewPager.OnPageChangeListener;

//图片页卡监听
final class PhotoPageChangeListener implements OnPageChangeListener {
	final PhotoActivity photoActivity;
    
	PhotoPageChangeListener(PhotoActivity activity) {
		super();
		photoActivity = activity;
	}

    @Override
    public final void onPageScrollStateChanged(int state) {
    	
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    	
    }

    @Override
    public final void onPageSelected(int index) {
    	// The title count is read from pageViews, so after a delete it uses the shortened list.
    	photoActivity.currentIndex = index;
    	photoActivity.titleView.setText("" + (index + 1) + "/" + 
    	    photoActivity.pageViews.size());
    }
}
