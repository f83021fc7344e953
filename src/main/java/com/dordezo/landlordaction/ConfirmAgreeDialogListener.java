/*
 * Runs when the landlord confirms the agreement. It shows a loading dialog, then posts uid, token
 * and the activity's contract code to the contract confirm endpoint, and hands the reply and the
 * dialog to ApproveContractResponseHandler.
 */
package com.dordezo.landlordaction;

import android.app.Dialog;
import android.view.View;

import com.dordezo.main.GlobalApplication;
import com.dordezo.utils.HttpHelper;
import com.dordezo.widgets.LoadingDialogFactory;
import com.loopj.android.http.RequestParams;

/**
 * 同意租约申请
 * 
 */
final class ConfirmAgreeDialogListener implements View.OnClickListener {
	/**
	 * Kept only to reach the activity through owner.activity, which supplies the application, the
	 * dialog context and the contract code.
	 */
	final ConfirmAgreeClickListener owner;

	ConfirmAgreeDialogListener(ConfirmAgreeClickListener owner) {
		this.owner = owner;
	}

	/**
	 * 显示loading对话框，调用确认合同接口
	 */
	@Override
	public final void onClick(View v) {
		GlobalApplication application = (GlobalApplication) owner.activity
				.getApplication();
		Dialog dialog = LoadingDialogFactory.showLoadingDialog(owner.activity,
				"载入中...");
		RequestParams params = new RequestParams();
		params.put("uid", application.getUid());
		params.put("token", application.getToken());
		params.put("contract_code", owner.activity.contractCode);
		HttpHelper.sendRequest("http://api.rentapp.example/contract/Confirm", params,
				new ApproveContractResponseHandler(this, dialog));
	}
}
