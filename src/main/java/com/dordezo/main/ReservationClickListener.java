/*
 * Gates MyReservationList behind UserInfoChecker: incomplete user info opens Login with code 10,
 * complete info opens the list directly, both with the same left-push animation pair.
 */
package com.dordezo.main;

import android.content.Intent;
import android.view.View;

import com.dordezo.appointment.MyReservationList;
import com.dordezo.user.Login;
import com.dordezo.utils.UserInfoChecker;

final class ReservationClickListener implements View.OnClickListener {

	final MainFrameLayout layout;

	ReservationClickListener(MainFrameLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onClick(View v) {
		if (!UserInfoChecker.isUserInfoComplete(layout)) {
			Intent intent1 = new Intent(layout, Login.class);
			// Code 10 is this entry point's value for Login; the rent-reservation listener uses 9
			// and the housing listener 2.
			intent1.putExtra("code", 10);
			layout.startActivity(intent1);
			layout.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out_not_anim);
		} else {
			Intent intent1 = new Intent(layout, MyReservationList.class);
			layout.startActivity(intent1);
			layout.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out_not_anim);
		}
	}

}
