/*
 * Gates the rent-out flow on a complete user profile: an incomplete profile opens the login screen
 * with code 7, and a complete one opens RentOutHouse directly.
 */
package com.dordezo.main;

import android.content.Intent;
import android.view.View;

import com.dordezo.landlordaction.RentOutHouse;
import com.dordezo.user.Login;
import com.dordezo.utils.UserInfoChecker;

final class RentOutClickListener implements View.OnClickListener {
	final MainFrameLayout layout;

	RentOutClickListener(MainFrameLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onClick(View v) {
		// The check runs on every click and is not cached, so a login finished in between takes
		// effect on the next tap.
		if (!UserInfoChecker.isUserInfoComplete(layout)) {
			Intent intent = new Intent(layout, Login.class);
			intent.putExtra("code", 7);
			layout.startActivity(intent);
			layout.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out_not_anim);
		} else {
			Intent intent = new Intent(layout, RentOutHouse.class);
			layout.startActivity(intent);
			layout.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out_not_anim);
		}
	}
}
