/*
 * Click listener bound to a GetCodeNext activity; each click only applies the push_right_in and
 * push_right_out pending-transition animations to that activity.
 */
package com.dordezo.withdrawdeposit;

import android.view.View;

import com.dordezo.main.R;

final class GetCodeNextClickListener implements View.OnClickListener {
	final GetCodeNext activity;

	GetCodeNextClickListener(GetCodeNext activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

	}
}
