/*
 * Pull-to-refresh callback for the housing list. It passes every refresh gesture directly to
 * HousingManage.reload() and keeps no state of its own.
 */
package com.dordezo.ui.rental.house;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class HousingManageRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final HousingManage housingManage;
	
	HousingManageRefreshListener(HousingManage release) {
		this.housingManage = release;
	}

	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		housingManage.reload();				
	}
}
