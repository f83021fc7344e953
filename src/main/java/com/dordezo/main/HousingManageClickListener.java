/*
 * Opens HousingManage when UserInfoChecker finds the user info complete, otherwise sends the user
 * to Login with code 2; both launches use the same left-push animation pair.
 */
package com.dordezo.main;

import android.content.Intent;
import android.view.View;

import com.dordezo.ui.rental.house.HousingManage;
import com.dordezo.user.Login;
import com.dordezo.utils.UserInfoChecker;

final class HousingManageClickListener implements View.OnClickListener {

	final MainFrameLayout layout;

	HousingManageClickListener(MainFrameLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onClick(View v) {
		if (!UserInfoChecker.isUserInfoComplete(layout)) {
			Intent intent1 = new Intent(layout, Login.class);
			// Code 2 marks this entry point for Login; the other gated listeners here use 3, 9 and
			// 10.
			intent1.putExtra("code", 2);
			layout.startActivity(intent1);
			layout.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out_not_anim);
		} else {
			Intent intent1 = new Intent(layout, HousingManage.class);
			layout.startActivity(intent1);
			layout.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out_not_anim);
		}
	}

}
