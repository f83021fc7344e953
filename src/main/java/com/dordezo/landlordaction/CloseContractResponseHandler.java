/*
 * Handles the reply to the close-contract request, reaching the activity through owner.owner. The
 * dialog is shown on start and dismissed in both failure callbacks and on success. A code of "0"
 * finishes the screen with the right-push animation and toasts that the application was cancelled.
 * Any other code toasts the server's emsg, and both failure paths show the same network toast.
 */
package com.dordezo.landlordaction;

import android.app.Dialog;
import android.widget.Toast;

import com.dordezo.main.R;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class CloseContractResponseHandler extends JsonHttpResponseHandler
{
	private final Dialog progressDialog;
	final CloseContractConfirmListener owner;

	CloseContractResponseHandler(CloseContractConfirmListener closeContractConfirmListener, Dialog dialog)
	{
		super();
		this.owner = closeContractConfirmListener;
		this.progressDialog = dialog;
	}

	@Override
	public final void onStart()
	{
		super.onStart();
		this.progressDialog.show();
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject jsonobject)
	{
		this.progressDialog.dismiss();
		Toast.makeText(this.owner.owner.activity, "网络不太给力！", Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
	{
		this.progressDialog.dismiss();
		Toast.makeText(this.owner.owner.activity, "网络不太给力！", Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, JSONObject jsonobject)
	{
		this.progressDialog.dismiss();
		// A missing code reads as an empty string through optString, so it is treated as a failure
		// and the emsg text is shown.
		if (jsonobject.optString("code").equals("0"))
		{
			this.owner.owner.activity.finish();
			this.owner.owner.activity.overridePendingTransition(
					R.anim.push_right_in, R.anim.push_right_out);
			Toast.makeText(this.owner.owner.activity, "已取消该租客申请!",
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
