/*
 * Shows the available balance from the reply's "available" field, prefixed with a yuan sign. A
 * missing field shows only the sign.
 */
package com.dordezo.user;

import org.json.JSONObject;

import com.dordezo.utils.JsonCallback;

final class BalanceCallback implements JsonCallback {
	final UserInfomation activity;

	BalanceCallback(UserInfomation activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handle(JSONObject json) {
		activity.balance.setText("¥" + json.optString("available"));
	}
}
