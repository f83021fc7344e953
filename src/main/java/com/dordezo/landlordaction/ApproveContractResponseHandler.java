/*
 * Handles the server reply to approving a tenant's application, reaching the activity through
 * owner.owner. The dialog is shown on start and dismissed in each callback. A code of "0" closes
 * the current screen, opens LandlordLeaseDatail with the same houseInfo and toasts that the tenant
 * must now pay. Any other code toasts the server's emsg text.
 */
package com.dordezo.landlordaction;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.dordezo.main.R;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class ApproveContractResponseHandler extends JsonHttpResponseHandler
{
	private final Dialog progressDialog;
	final ConfirmAgreeDialogListener owner;

	ApproveContractResponseHandler(ConfirmAgreeDialogListener ConfirmAgreeDialogListener, Dialog dialog)
	{
		super();
		this.owner = ConfirmAgreeDialogListener;
		this.progressDialog = dialog;
	}

	@Override
	public final void onStart()
	{
		super.onStart();
		this.progressDialog.show();
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
	{
		super.onFailure(statusCode, headers, responseString, throwable);
		this.progressDialog.dismiss();
		Toast.makeText(this.owner.owner.activity, "服务器未知错误！", Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject jsonobject)
	{
		this.progressDialog.dismiss();
		Toast.makeText(this.owner.owner.activity, "网络不太给力！", Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, JSONObject jsonobject)
	{
		this.progressDialog.dismiss();

		// optString returns an empty string when "code" is absent, so a reply without it falls
		// into the error branch instead of throwing.
		if (jsonobject.optString("code").equals("0"))
		{
			Intent localLandLordLease = new Intent(this.owner.owner.activity,
					LandlordLeaseDatail.class);
			Bundle localBundle3 = new Bundle();
			localBundle3.putSerializable("houseInfo",
					this.owner.owner.activity.houseInfo);
			localLandLordLease.putExtras(localBundle3);

			// The current screen is finished before the detail screen starts, so pressing Back
			// from the new screen does not return to the approval page.
			this.owner.owner.activity.finish();
			this.owner.owner.activity.startActivity(localLandLordLease);
			this.owner.owner.activity.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);

			Toast.makeText(this.owner.owner.activity, "已同意该租客申请,请等待租客付款!",
					Toast.LENGTH_LONG).show();
		}
		else
		{
			Toast.makeText(this.owner.owner.activity,
					jsonobject.optString("emsg"), Toast.LENGTH_LONG)
					.show();
		}
	}
}
