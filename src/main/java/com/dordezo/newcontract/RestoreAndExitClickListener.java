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
		// Undoes edits by restoring the values captured by ContractInfoCallback, then submits
		// them. houseList is not restored; it is only cleared after the submit.
		contract.app.searchCondition.community.name = contract.savedCommunityName;
		contract.app.searchCondition.community.code = contract.savedCommunityCode;
		contract.app.searchCondition.entireRent = contract.savedEntireRent;
		contract.app.searchCondition.rentPrice = contract.savedRentPrice;
		contract.app.searchCondition.ownerName = contract.savedOwnerName;
		contract.app.searchCondition.ownerMobile = contract.savedOwnerMobile;
		contract.app.searchCondition.ownerCardIssue = contract.savedOwnerCardIssue;
		contract.app.searchCondition.ownerCardNo = contract.savedOwnerCardNo;
		contract.app.searchCondition.paidNum = contract.savedPaidNum;
		contract.app.searchCondition.rentPeriod = contract.savedRentPeriod;
		contract.app.searchCondition.depositMonth = contract.savedDepositMonth;
		contract.app.searchCondition.periodMonth = contract.savedPeriodMonth;
		contract.app.searchCondition.checkInDate = contract.savedCheckInDate;
		contract.app.searchCondition.ownerCardBranch = contract.savedOwnerCardBranch;

		contract.submitContract();
		
		contract.app.houseList.clear();
		contract.app.searchCondition.clear();
		contract.finish();
		contract.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}
}
