/*
 * Routes a tap on a rented-out house to a screen chosen by that row's contract status. Negative
 * statuses open HouseInformation by houseSellId, started for a result with request code 1.
 * Statuses 1 and 5 open LandlordLeaseNoPaymentDatail, 2 opens LandlordAffirm, and 3 and 4 open
 * LandlordLeaseDatail, each through openHouseDetail with the left-push transition.
 */
package com.dordezo.landlordaction;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dordezo.main.R;
import com.dordezo.ui.search.house.HouseInformation;

final class HouseItemClickListener implements AdapterView.OnItemClickListener
{
	final RentOutHouse activity;

	HouseItemClickListener(RentOutHouse rentOutHouse)
	{
		this.activity = rentOutHouse;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// the list's first row is the pull-to-refresh header, so item data is offset by one
		switch (this.activity.houseList
				.get(position - 1).contractStatus)
		{
		// For example, a tap at position 3 reads houseList index 2. A status that is not listed,
		// such as 0, matches no case, so the tap does nothing.
		case -4:
		case -3:
		case -2:
		case -1:
			Intent localIntent4 = new Intent(this.activity, HouseInformation.class);
			localIntent4.putExtra("sellid",
					this.activity.houseList
							.get(position - 1).houseSellId);
			this.activity.startActivityForResult(localIntent4, 1);
			this.activity.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
			break;
		case 1:
			// openHouseDetail receives the unadjusted position, unlike the houseList lookups
			// above.
			this.activity.openHouseDetail(position,
					LandlordLeaseNoPaymentDatail.class);
			this.activity.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
			break;
		case 2:
			this.activity.openHouseDetail(position, LandlordAffirm.class);
			this.activity.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
			break;
		case 3:
			this.activity.openHouseDetail(position,
					LandlordLeaseDatail.class);
			this.activity.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
			break;
		case 4:
			this.activity.openHouseDetail(position,
					LandlordLeaseDatail.class);
			this.activity.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
			break;
		case 5:
			this.activity.openHouseDetail(position,
					LandlordLeaseNoPaymentDatail.class);
			this.activity.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
			break;
		}
	}
}
