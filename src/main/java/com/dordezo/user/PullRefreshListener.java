/*
 * Reloads the saved-listing marks whenever the user pulls the list to refresh, by calling
 * loadMarks on the collection screen.
 */
package com.dordezo.user;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class PullRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView> {
	final SeekHouseCollect activity;

	PullRefreshListener(SeekHouseCollect activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadMarks();
	}
}
