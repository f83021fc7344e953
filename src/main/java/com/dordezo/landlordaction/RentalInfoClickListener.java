/*
 * Opens the tenant information screen for the current lease, sending the contract code from the
 * activity's houseInfo and the type "rent", then plays the left-push transition.
 */
package com.dordezo.landlordaction;

import android.content.Intent;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.user.OwnerRentalInfo;

/**
 * 房主查看租客信息
 * 
 */
final class RentalInfoClickListener implements View.OnClickListener {
	final LandlordAffirm activity;

	RentalInfoClickListener(LandlordAffirm activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// 打开房主租客信息页面
		Intent intent = new Intent(activity, OwnerRentalInfo.class);
		intent.putExtra("contract_code", activity.houseInfo.contractCode);
		intent.putExtra("type", "rent");
		activity.startActivity(intent);
		// 跳转动画
		activity.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}
}
