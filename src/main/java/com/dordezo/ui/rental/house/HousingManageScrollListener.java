/*
 * Loads the next page of the housing list when scrolling stops on the last row. It increments the
 * shared page counter on HousingManage and then branches on mode: mode 3 loads all listings, mode
 * 1 only marks the footer as ended, and other modes load by the current type filter.
 */
package com.dordezo.ui.rental.house;

import android.widget.AbsListView;

final class HousingManageScrollListener implements AbsListView.OnScrollListener {
	final HousingManage housingManage;
	
	HousingManageScrollListener(HousingManage release) {
		this.housingManage = release;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			// Fires only when the last adapter position is visible. For example, with 20 rows,
			// position 19 must be on screen.
			if (view.getLastVisiblePosition() == view.getCount() -1) {
				housingManage.page ++;
				if (housingManage.mode == 3){
					housingManage.listView.showLoading();
                    housingManage.footer.showLoading();
					housingManage.loadAll();
				} else if (housingManage.mode == 1) {
					housingManage.footer.showEnd();
					housingManage.footer.setOnClickListener(null);
				} else {
					housingManage.listView.showLoading();
                    housingManage.footer.showLoading();
					housingManage.loadByType(housingManage.typeFilter);
				}
			}
			break;
		default:
			break;
		}
		
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {		
	}
}
