/*
 * Closes the LandlordAffirm screen when clicked and plays the right-push animation, so the screen
 * slides out toward the right.
 */
package com.dordezo.landlordaction;

import android.view.View;

import com.dordezo.main.R;

final class AffirmBackClickListener implements View.OnClickListener
{
	final LandlordAffirm activity;

	AffirmBackClickListener(LandlordAffirm landlordAffirm)
	{
		this.activity = landlordAffirm;
	}

	@Override
	public final void onClick(View v)
	{
		this.activity.finish();
		this.activity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);
	}
}
