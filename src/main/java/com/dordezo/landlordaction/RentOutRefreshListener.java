/*
 * Pull-to-refresh callback for the RentOutHouse list. It reloads the contracts with refreshing set
 * to false, so the empty layout does not switch to its loading state.
 */
package com.dordezo.landlordaction;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class RentOutRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>
{
	final RentOutHouse activity;

	RentOutRefreshListener(RentOutHouse rentOutHouse)
	{
		this.activity = rentOutHouse;
	}

	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView)
	{
		this.activity.loadContractList(false);
	}
}
