/*
 * Scrolls the fragment's list to row 0 on click, then calls toggle(false, true) on the back-to-top
 * button, as ListScrollListener does when the first visible row is 1.
 */
package com.dordezo.main;

import android.view.View;

//返回顶部
final class BackToTopClickListener implements View.OnClickListener {

	final HomeListFragment fragment;

	BackToTopClickListener(HomeListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.listView.setSelection(0);
		fragment.backToTopButton.toggle(false, true);
	}

}
