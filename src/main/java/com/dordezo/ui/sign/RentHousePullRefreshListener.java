/*
 * Pull-to-refresh callback that reloads the rent contracts by calling loadRentContracts with
 * false, where RefreshRentHouseListener passes true.
 */
package com.dordezo.ui.sign;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class RentHousePullRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView>
{
	final MyRentHouse house;

	RentHousePullRefreshListener(MyRentHouse house)
	{
		this.house = house;
	}

	public final void onRefresh(PullToRefreshBase<ListView> p)
	{
		house.loadRentContracts(false);
	}
}
