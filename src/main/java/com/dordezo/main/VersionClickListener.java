/*
 * Opens the VersionInformation screen on click, with no login check, using the push_left_in and
 * push_left_out_not_anim transition pair.
 */
package com.dordezo.main;

import android.content.Intent;
import android.view.View;

import com.dordezo.ohter.VersionInformation;

final class VersionClickListener implements View.OnClickListener {

	final MainFrameLayout layout;

	VersionClickListener(MainFrameLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onClick(View v) {
		Intent intent1 = new Intent(layout, VersionInformation.class);
		layout.startActivity(intent1);
		layout.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out_not_anim);
	}

}
