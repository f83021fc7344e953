/*
 * Loads a contract's details for LandlordLeaseNoPaymentDatail, showing the passed-in dialog while
 * the request is pending and dismissing it in each callback. Success parses the reply into
 * ContractDetail, fills in the tenant's phone when a mobile is given, and attaches a new
 * ContractDetailAdapter before resizing the list. Failures toast a network error or a server
 * error, depending on the callback and the status.
 */
package com.dordezo.landlordaction;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.dordezo.adapter.ContractDetailAdapter;
import com.dordezo.model.ContractDetail;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class NoPaymentResponseHandler extends JsonHttpResponseHandler
{
	final LandlordLeaseNoPaymentDatail activity;
	private final Dialog progressDialog;

	NoPaymentResponseHandler(LandlordLeaseNoPaymentDatail landlordLeaseNoPaymentDatail, Dialog dialog)
	{
		super();
		this.activity = landlordLeaseNoPaymentDatail;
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
		Toast.makeText(this.activity, "服务器未知错误！", Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject jsonobject)
	{
		// A status of 0 is taken as a network failure and gets the network toast; any other status
		// is shown as an unknown server error.
		if (statusCode == 0)
		{
			this.progressDialog.dismiss();
			Toast.makeText(this.activity, "网络不太给力！", Toast.LENGTH_LONG).show();
		}
		else
		{
			this.progressDialog.dismiss();
			Toast.makeText(this.activity, "服务器未知错误！", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, JSONObject response)
	{
		this.progressDialog.dismiss();

		this.activity.contractDetail = ContractDetail.parse(response);

		// TextUtils.isEmpty covers both null and "", so a reply without a mobile keeps the phone
		// text as it was.
		if (!TextUtils.isEmpty(this.activity.contractDetail.mobile))
			this.activity.tenantPhoneText
					.setText(this.activity.contractDetail.mobile);

		// The first load, when there is no adapter yet, also scrolls to the top. Later loads swap
		// in a new adapter without scrolling, which keeps the current position.
		if (this.activity.rentDetailAdapter == null)
		{
			this.activity.rentDetailAdapter = new ContractDetailAdapter(
					this.activity, this.activity.contractDetail, 0);
			this.activity.rentDetailsList.setAdapter(this.activity.rentDetailAdapter);
			LandlordLeaseNoPaymentDatail
					.setListViewHeight(this.activity.rentDetailsList);
			this.activity.scrollView.smoothScrollTo(0, 0);
		}
		else
		{
			this.activity.rentDetailAdapter = new ContractDetailAdapter(
					this.activity, this.activity.contractDetail, 0);
			this.activity.rentDetailsList.setAdapter(this.activity.rentDetailAdapter);
			LandlordLeaseNoPaymentDatail
					.setListViewHeight(this.activity.rentDetailsList);
		}
	}
}
