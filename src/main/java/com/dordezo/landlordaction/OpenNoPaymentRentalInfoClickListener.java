/*
 * Opens OwnerRentalInfo for the contract shown on LandlordLeaseNoPaymentDatail, passing
 * houseInfo's contract_code and a type of "rent", and plays the left-push transition.
 */
package com.dordezo.landlordaction;

import android.content.Intent;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.user.OwnerRentalInfo;

final class OpenNoPaymentRentalInfoClickListener implements View.OnClickListener
{
	final LandlordLeaseNoPaymentDatail activity;

	OpenNoPaymentRentalInfoClickListener(LandlordLeaseNoPaymentDatail landlordLeaseNoPaymentDatail)
	{
		this.activity = landlordLeaseNoPaymentDatail;
	}

	@Override
	public final void onClick(View v)
	{
		Intent localIntent = new Intent(this.activity, OwnerRentalInfo.class);
		// houseInfo must already be set on the activity when this is clicked, because its
		// contractCode is read here.
		localIntent.putExtra("contract_code",
				this.activity.houseInfo.contractCode);
		localIntent.putExtra("type", "rent");
		this.activity.startActivity(localIntent);
		this.activity.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}
}
