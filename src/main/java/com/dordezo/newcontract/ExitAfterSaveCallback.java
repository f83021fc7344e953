/*
 * Runs once a save request answers. It ignores the reply, clears the shared house list and
 * contractInfo, and finishes the screen with the push_left animations.
 */
package com.dordezo.newcontract;

import com.dordezo.main.R;
import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class ExitAfterSaveCallback implements JsonCallback {

	/**
	 * 外部类对象
	 */
	final NewCreateSignContract contract;

	/**
	 * 有参构造
	 * 
	 * @param contractArg
	 *            参数
	 */
	ExitAfterSaveCallback(NewCreateSignContract contractArg) {
		this.contract = contractArg;
	}

	@Override
	public final void handle(JSONObject json) {
		contract.app.houseList.clear();
		contract.app.contractInfo.reset();
		contract.finish();
		contract.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}
}
