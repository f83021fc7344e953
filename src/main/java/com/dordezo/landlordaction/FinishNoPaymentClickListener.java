/*
 * Gives LandlordLeaseNoPaymentDatail the same back behaviour: clicking finishes the screen and
 * plays the right-push transition, so it slides out toward the right.
 */
package com.dordezo.landlordaction;

import android.view.View;

import com.dordezo.main.R;

final class FinishNoPaymentClickListener implements View.OnClickListener
{
	final LandlordLeaseNoPaymentDatail activity;

	FinishNoPaymentClickListener(LandlordLeaseNoPaymentDatail landlordLeaseNoPaymentDatail)
	{
		this.activity = landlordLeaseNoPaymentDatail;
	}

	@Override
	public final void onClick(View v)
	{
		this.activity.finish();
		this.activity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);
	}
}
