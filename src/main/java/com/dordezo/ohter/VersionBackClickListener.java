/*
 * Closes the version screen when its back control is tapped, with a slide-right transition.
 * overridePendingTransition is called right after finish so that it applies to this exit.
 */
package com.dordezo.ohter;

import android.view.View;

import com.dordezo.main.R;

final  class VersionBackClickListener implements View.OnClickListener {
	
	final VersionInformation activity;
	VersionBackClickListener(VersionInformation activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);
	}
}
