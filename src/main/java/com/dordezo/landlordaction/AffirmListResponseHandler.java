/*
 * Receives the JSON reply that loads a contract's details for LandlordAffirm, showing the
 * passed-in dialog while the request runs. On success it parses the reply into ContractDetail,
 * stores it on the activity, attaches a fresh ContractDetailAdapter to the detail list, resizes
 * the list and scrolls the page back to the top. Either failure callback dismisses the dialog and
 * shows the same network toast.
 */
package com.dordezo.landlordaction;

import android.app.Dialog;
import android.widget.Toast;

import com.dordezo.adapter.ContractDetailAdapter;
import com.dordezo.model.ContractDetail;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class AffirmListResponseHandler extends JsonHttpResponseHandler
{
	final LandlordAffirm activity;
	private final Dialog progressDialog;

	AffirmListResponseHandler(LandlordAffirm landlordAffirm, Dialog dialog)
	{
		super();
		this.activity = landlordAffirm;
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
		Toast.makeText(this.activity, "网络不太给力！", Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
	{
		this.progressDialog.dismiss();
		Toast.makeText(this.activity, "网络不太给力！", Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, JSONObject jsonobject)
	{
		this.progressDialog.dismiss();
		this.activity.contractDetail = ContractDetail.parse(jsonobject);

		this.activity.rentDetailAdapter = new ContractDetailAdapter(
				this.activity, this.activity.contractDetail, 0);
		this.activity.rentDetailsList.setAdapter(this.activity.rentDetailAdapter);
		// The list is resized only after the new adapter is attached, so the height is set against
		// the freshly parsed content.
		LandlordAffirm.setListViewHeight(this.activity.rentDetailsList);

		this.activity.scrollView.smoothScrollTo(0, 0);
	}
}
