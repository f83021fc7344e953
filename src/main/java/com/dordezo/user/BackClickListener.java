/*
 * Closes the collection screen on click and replaces the default exit transition with a right-push
 * animation pair.
 */
package com.dordezo.user;

import android.view.View;

import com.dordezo.main.R;

/**
 * 返回
 */
final class BackClickListener implements View.OnClickListener {
	final SeekHouseCollect activity;
	
	BackClickListener(SeekHouseCollect activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
		// This call must follow finish() so that it applies to this exit.
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
