/*
 * On click, re-requests the fragment's current pageIndex with setAdapter true, so the last page
 * asked for is fetched again.
 */
package com.dordezo.main;

import android.view.View;

//主界面重试监听器
final class HomeRetryListener implements View.OnClickListener {
	//主容器实例
    final HomeListFragment fragment;

    HomeRetryListener(final HomeListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
	public final void onClick(final View v) {
        this.fragment.loadPage(this.fragment.pageIndex, true);
    }
}
