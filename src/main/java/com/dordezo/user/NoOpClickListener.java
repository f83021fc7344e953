package com.dordezo.user;

import android.view.View;

/**
 * A click handler with an empty body: the view it is attached to takes clicks but does nothing.
 */
final class NoOpClickListener implements View.OnClickListener {
	final UserInfomation activity;

	NoOpClickListener(UserInfomation activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// DO NOTHING
	}
}
