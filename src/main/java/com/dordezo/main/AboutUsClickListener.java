/*
 * Opens the about screen from the main activity when a view is clicked, and slides it in with the
 * same push-left transition used by the other main-screen buttons.
 */
package com.dordezo.main;

import android.content.Intent;
import android.view.View;

import com.dordezo.ohter.AboutUs;

final class AboutUsClickListener implements View.OnClickListener {
	final MainFrameLayout layout;

	AboutUsClickListener(MainFrameLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(layout, AboutUs.class);
		layout.startActivity(intent);
		layout.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out_not_anim);
	}
}
