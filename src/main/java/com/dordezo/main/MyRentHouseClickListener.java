/*
 * Sends the user to the login screen when their profile is incomplete, tagging the intent with
 * code 8, and otherwise opens MyRentHouse; both paths use the same push-left transition.
 */
package com.dordezo.main;

import android.content.Intent;
import android.view.View;

import com.dordezo.ui.sign.MyRentHouse;
import com.dordezo.user.Login;
import com.dordezo.utils.UserInfoChecker;

/**
 * Click to view already rent out stored houses
 *
 */
final class MyRentHouseClickListener implements View.OnClickListener {
	final MainFrameLayout layout;

	MyRentHouseClickListener(MainFrameLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onClick(View v) {
		// No complete personal information, need to be prompted to login
		if (!UserInfoChecker.isUserInfoComplete(layout)) {
			Intent intent = new Intent(layout, Login.class);
			// This value tells this entry point apart from the rent-out listener, which sends 7
			// with the same extra name.
			intent.putExtra("code", 8);
			layout.startActivity(intent);
			layout.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out_not_anim);
		} else {
			Intent intent = new Intent(layout, MyRentHouse.class);
			layout.startActivity(intent);
			layout.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out_not_anim);
		}
	}
}
