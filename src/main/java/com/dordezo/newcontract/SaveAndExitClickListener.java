package com.dordezo.newcontract;

import android.view.View;

import com.dordezo.main.R;

final class SaveAndExitClickListener implements View.OnClickListener {

	/**
	 * 外部类对象
	 */
	final NewCreateSignContract contract;

	/**
	 * 有参构造
	 * 
	 * @param statements
	 *            参数
	 */
	SaveAndExitClickListener(NewCreateSignContract statements) {
		super();
		this.contract = statements;
	}

	@Override
	public final void onClick(View v) {
		
		// Submits first, while contractInfo still holds the values, then clears the shared
		// state and leaves.
		contract.submitContract();
		
		contract.app.houseList.clear();
		contract.app.contractInfo.reset();
		contract.finish();
		contract.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}
}
