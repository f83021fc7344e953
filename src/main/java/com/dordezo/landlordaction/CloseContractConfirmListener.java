/*
 * Sends the request that closes the current contract application once the landlord confirms it in
 * the dialog.
 */
package com.dordezo.landlordaction;

import android.app.Dialog;
import android.view.View;

import com.dordezo.main.GlobalApplication;
import com.dordezo.utils.HttpHelper;
import com.dordezo.widgets.LoadingDialogFactory;
import com.loopj.android.http.RequestParams;

final class CloseContractConfirmListener implements View.OnClickListener
{
	final CloseContractClickListener owner;

	CloseContractConfirmListener(CloseContractClickListener closeContractClickListener)
	{
		this.owner = closeContractClickListener;
	}

	@Override
	public final void onClick(View v)
	{
		GlobalApplication globalapplication = (GlobalApplication) this.owner.activity
				.getApplication();
		// The loading dialog is created here but is shown and dismissed by
		// CloseContractResponseHandler in its onStart and result callbacks.
		Dialog dialog = LoadingDialogFactory.showLoadingDialog(
				this.owner.activity, "载入中...");

		RequestParams requestparams = new RequestParams();

		// Credentials come from the application object, and contract_code is read from the
		// activity at click time, so the request uses whatever contract code the screen holds at
		// that moment.
		requestparams.put("uid", globalapplication.getUid());
		requestparams.put("token", globalapplication.getToken());
		requestparams.put("contract_code",
				this.owner.activity.contractCode);

		HttpHelper.request("http://api.house-rent.example/contract/CloseContract",
				requestparams, new CloseContractResponseHandler(this, dialog));
	}
}
