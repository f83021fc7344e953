/*
 * Shows or hides the fragment's back-to-top button from the first visible row index as the list
 * scrolls.
 */
package com.dordezo.main;

import android.view.View;
import android.widget.AbsListView;

/**
 * 列表滚动事件
 */
final class ListScrollListener implements AbsListView.OnScrollListener {

	final HomeListFragment fragment;

	ListScrollListener(HomeListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// Only the exact indexes 2 and 1 act: reaching row 2 shows the button, returning to row 1
		// hides it; if firstVisibleItem jumps over 2, e.g. from 1 to 4, the button is not shown.
		if (firstVisibleItem == 2) {
			if (fragment.backToTopButton.getVisibility() == View.INVISIBLE) {
				fragment.backToTopButton.setVisibility(View.VISIBLE);
			}
			fragment.backToTopButton.toggle(true, true);
		} else if (firstVisibleItem == 1) {
			fragment.backToTopButton.toggle(false, true);
		}
	}

}
