/*
 * Opens the QR scanning screen from the main activity on any click, with no login check, using the
 * same push-left transition as the other main-screen buttons.
 */
package com.dordezo.main;

import android.content.Intent;
import android.view.View;

final class ScanHouseClickListener implements View.OnClickListener {
	final MainFrameLayout layout;

	ScanHouseClickListener(MainFrameLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onClick(View v) {
			Intent intent = new Intent(layout, ScanHouseActivity.class);
			layout.startActivity(intent);
			layout.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out_not_anim);
	}
}
