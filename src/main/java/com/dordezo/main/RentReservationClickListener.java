/*
 * Gates the rent-reservation list behind UserInfoChecker: incomplete user info opens Login with
 * code 9, complete info opens RentReservationList, each with the left-push animation pair.
 */
package com.dordezo.main;

import android.content.Intent;
import android.view.View;

import com.dordezo.appointment.RentReservationList;
import com.dordezo.user.Login;
import com.dordezo.utils.UserInfoChecker;

//租房预约
final class RentReservationClickListener implements View.OnClickListener {

	final MainFrameLayout layout;

	RentReservationClickListener(MainFrameLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onClick(View v) {
		//判断用户是否完成登陆
		if(!UserInfoChecker.isUserInfoComplete(layout)){
			Intent intent1 = new Intent(layout,Login.class);
			// Code 9 is this entry point's value for Login; the reservation listener uses 10 and
			// the collect listener 3.
			intent1.putExtra("code", 9);
			layout.startActivity(intent1);
			layout.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out_not_anim);
		}else{
			Intent intent1 = new Intent(layout,RentReservationList.class);
			layout.startActivity(intent1);
			layout.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out_not_anim);
		}
	}

}
