/*
 * Closes the LandlordLeaseDatail screen when clicked, using the right-push animation so the screen
 * slides out toward the right.
 */
package com.dordezo.landlordaction;

import android.view.View;

import com.dordezo.main.R;

final class FinishLeaseDetailClickListener implements View.OnClickListener
{
	final LandlordLeaseDatail activity;

	FinishLeaseDetailClickListener(LandlordLeaseDatail landlordLeaseDatail)
	{
		this.activity = landlordLeaseDatail;
	}

	@Override
	public final void onClick(View v)
	{
		this.activity.finish();
		this.activity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);
	}
}
