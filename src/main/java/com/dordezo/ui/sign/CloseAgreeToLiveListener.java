/*
 * Closes the move-in confirmation screen and replaces the default exit animation with the
 * right-slide pair.
 */
package com.dordezo.ui.sign;

import android.view.View;

import com.dordezo.main.R;

final class CloseAgreeToLiveListener implements View.OnClickListener
{
	final AgreeToLive activity;

	CloseAgreeToLiveListener(AgreeToLive activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
