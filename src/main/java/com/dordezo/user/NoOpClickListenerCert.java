package com.dordezo.user;

import android.view.View;

/**
 * A click handler with an empty body, used where a view in the data screen should take clicks
 * without acting.
 */
final class NoOpClickListenerCert implements View.OnClickListener {
	final UserInfomationData data;

	NoOpClickListenerCert(UserInfomationData data) {
		this.data = data;
	}
	
	@Override
	public final void onClick(View v) {
		// DO NOTHING
	}
}
