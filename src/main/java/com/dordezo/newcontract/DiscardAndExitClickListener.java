/*
 * Discards the draft on click: it empties the shared house list, resets contractInfo and finishes
 * with the push_right animations, without calling submitContract.
 */
package com.dordezo.newcontract;

import android.view.View;

import com.dordezo.main.R;

final class DiscardAndExitClickListener implements View.OnClickListener {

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
	DiscardAndExitClickListener(NewCreateSignContract contractArg) {
		this.contract = contractArg;
	}

	@Override
	public final void onClick(View v) {

		contract.app.houseList.clear();
		contract.app.contractInfo.reset();
		contract.finish();
		contract.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);
	}

}
