/*
 * Clicking finishes the RentOutHouse screen and plays the same right-push closing animation used
 * by the detail screens.
 */
package com.dordezo.landlordaction;

import android.view.View;

import com.dordezo.main.R;

final class FinishRentOutClickListener implements View.OnClickListener
{
	final RentOutHouse activity;

	FinishRentOutClickListener(RentOutHouse activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		this.activity.finish();
		this.activity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);
	}
}
