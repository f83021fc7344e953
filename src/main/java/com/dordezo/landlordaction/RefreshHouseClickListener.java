/*
 * Clicking reloads the contract list with refreshing set to true, so the empty layout shows its
 * loading state during the request.
 */
package com.dordezo.landlordaction;

import android.view.View;

final class RefreshHouseClickListener implements View.OnClickListener
{
	final RentOutHouse activity;

	RefreshHouseClickListener(RentOutHouse activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		this.activity.loadContractList(true);
	}
}
