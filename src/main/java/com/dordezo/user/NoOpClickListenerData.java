package com.dordezo.user;

import android.view.View;

/**
 * A click handler with an empty body; attaching it makes a view take clicks without any action.
 */
final class NoOpClickListenerData implements View.OnClickListener {
	final UserInfomationData data;

	NoOpClickListenerData(UserInfomationData data) {
		this.data = data;
	}
	
	@Override
	public final void onClick(View v) {
		// DO NOTHING
	}
}
