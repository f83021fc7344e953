/*
 * On click, copies the values the screen saved from ContractInfoCallback back into
 * app.contractInfo, submits the contract, then clears the shared house list and contractInfo and
 * finishes with the push_left animations.
 */
package com.dordezo.newcontract;

import android.view.View;

import com.dordezo.main.R;

final class RestoreAndExitClickListener implements View.OnClickListener {
	final NewCreateSignContract contract;

	RestoreAndExitClickListener(NewCreateSignContract statements) {
		super();
		this.contract = statements;
	}

	@Override
	public final void onClick(View v) {
		// Restoring comes before submitContract, so the submit is called with the values loaded
		// from the server, not ones changed since then.
		contract.app.contractInfo.community.communityName = contract.communityName;
		contract.app.contractInfo.community.communityCode = contract.communityCode;
		contract.app.contractInfo.entireRent = contract.entireRent;
		contract.app.contractInfo.rentPrice = contract.rentPrice;
		contract.app.contractInfo.ownerName = contract.ownerName;
		contract.app.contractInfo.ownerMobile = contract.ownerMobile;
		contract.app.contractInfo.ownerCardIssue = contract.ownerCardIssue;
		contract.app.contractInfo.ownerCardNo = contract.ownerCardNo;
		contract.app.contractInfo.paidPlan = contract.paidPlan;
		contract.app.contractInfo.rentPeriod = contract.rentPeriod;
		contract.app.contractInfo.depositMonth = contract.depositMonth;
		contract.app.contractInfo.periodMonth = contract.periodMonth;
		contract.app.contractInfo.rentBeginDate = contract.rentBeginDate;
		contract.app.contractInfo.ownerCardBranch = contract.ownerCardBranch;

		contract.submitContract();
		
		// Reset follows the submit, so contractInfo still holds the restored values while
		// submitContract runs.
		contract.app.houseList.clear();
		contract.app.contractInfo.reset();
		contract.finish();
		contract.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}
}
