/*
 * Closes the NewCreateSuccess screen when the view is clicked, playing the push_right animation
 * pair as it leaves.
 */
package com.dordezo.newcontract;

import android.view.View;

import com.dordezo.main.R;

final class CloseSuccessClickListener implements View.OnClickListener {

	final NewCreateSuccess activity;

	CloseSuccessClickListener(NewCreateSuccess newCreateSuccess) {
		this.activity = newCreateSuccess;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);
	}
}
