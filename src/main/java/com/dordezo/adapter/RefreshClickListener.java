/*
 * On tap, records a refresh event through StatisticsManager and then asks the owning adapter to
 * refresh the listing at this row's position.
 */
package com.dordezo.adapter;

import android.view.View;

import com.dordezo.utils.StatisticsManager;

final class RefreshClickListener implements View.OnClickListener {
	@Override
	public void onClick(View view) {
		StatisticsManager.getInstance(owner.context);
		StatisticsManager.trackRefresh();
		owner.refreshHouse(position);
	}

	final RentalManageAdapter2 owner;
	private final int position;

	RefreshClickListener(RentalManageAdapter2 rentalmanageadapter2, int pPosition) {
		owner = rentalmanageadapter2;
		position = pPosition;
	}
}
