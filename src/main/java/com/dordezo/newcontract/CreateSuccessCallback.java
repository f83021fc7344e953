/*
 * After a successful create reply, opens NewCreateSuccess, then empties the shared house list,
 * resets contractInfo and finishes this screen with the push_left animations. The reply's content
 * is not read.
 */
package com.dordezo.newcontract;

import android.content.Intent;

import com.dordezo.main.R;
import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class CreateSuccessCallback implements JsonCallback {
	final NewCreateSignContract contract;

	CreateSuccessCallback(NewCreateSignContract statements) {
		super();
		this.contract = statements;
	}

	@Override
	public final void handle(JSONObject json) {
		
		Intent intent = new Intent(contract, NewCreateSuccess.class);
		contract.startActivity(intent);
		
		contract.app.houseList.clear();
		contract.app.contractInfo.reset();
		contract.finish();
		contract.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}
}
