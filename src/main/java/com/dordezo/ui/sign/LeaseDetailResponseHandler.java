/*
 * Handles the lease detail HTTP reply. A progress dialog is shown when the request starts and
 * dismissed on every outcome, and failures end with a toast. A reply that passes
 * ResponseChecker.isResponseError is parsed into contractDetail. That reply then refreshes the
 * rent info, caches the current payment plan, rebinds the rent-detail list to the plan's items,
 * and greys out the submit button when the plan is not payable.
 */
package com.dordezo.ui.sign;

import android.app.Dialog;
import android.widget.Toast;

import com.dordezo.main.R;
import com.dordezo.model.ContractDetail;
import com.dordezo.model.PayPlanItem;
import com.dordezo.adapter.ContractDetailAdapter2;
import com.dordezo.utils.ResponseChecker;

import org.apache.http.Header;
import org.json.JSONObject;

final class LeaseDetailResponseHandler extends com.loopj.android.http.JsonHttpResponseHandler
{
	final LeaseDetail detail;
	private final Dialog progressDialog;

	LeaseDetailResponseHandler(LeaseDetail detail, Dialog dialog)
	{
		this.detail = detail;
		this.progressDialog = dialog;
	}

	public final void onStart()
	{
		super.onStart();
		progressDialog.show();
	}

	public final void onFailure(int arg, Header[] arg1, String arg2, Throwable arg3)
	{
		// This overload receives the body as a string. It still calls super and shows a different
		// toast text from the JSON overload below.
		super.onFailure(arg, arg1, arg2, arg3);
		progressDialog.dismiss();
		Toast.makeText(detail, "服务器出差了...", Toast.LENGTH_LONG).show();
	}

	public final void onFailure(int arg, Header[] arg1, Throwable arg2, JSONObject arg3)
	{
		progressDialog.dismiss();
		Toast.makeText(detail, "网络不太给力！", Toast.LENGTH_LONG).show();
	}

	public final void onSuccess(int stausCode, Header[] head, JSONObject o)
	{
		progressDialog.dismiss();
		// The screen is updated only when isResponseError returns true. Otherwise the dialog is
		// already dismissed and nothing else changes.
		if (ResponseChecker.isResponseError(o))
		{
			detail.contractDetail = ContractDetail.parse(o);
			// refreshRentInfo runs before the current payment is picked. The plan is then cached
			// on detail, where PayPlanClickListener later reads it.
			LeaseDetail.refreshRentInfo(detail);
			detail.currentPayment = detail.getCurrentPayment();

			// The first reply creates the adapter and scrolls to the top. Later replies replace
			// the adapter and resize the list with setListViewHeightBasedOnChildren instead of
			// scrolling.
			if (detail.rentDetailAdapter == null)
			{
				PayPlanItem currPlanItem = detail.currentPayment;
				detail.rentDetailAdapter = new ContractDetailAdapter2(detail, detail, detail.contractDetail, currPlanItem.payItems);
				detail.rentDetailsList.setAdapter(detail.rentDetailAdapter);
				detail.mainScroll.smoothScrollTo(0, 0);
			} else
			{
				PayPlanItem currPlanItem = detail.currentPayment;
				detail.rentDetailAdapter = new ContractDetailAdapter2(detail, detail, detail.contractDetail, currPlanItem.payItems);
				detail.rentDetailsList.setAdapter(detail.rentDetailAdapter);
				LeaseDetail.setListViewHeightBasedOnChildren(detail.rentDetailsList);
			}

			// The button is only ever disabled here. A payable plan leaves submitApply as it was,
			// and a null plan skips this step.
			if ((detail.currentPayment != null) && (!detail.currentPayment.payable))
			{
				detail.submitApply.setEnabled(detail.currentPayment.payable);
				detail.submitApply.setBackground(detail.getResources().getDrawable(R.color.txt_bg_infor));
			}

		}
	}
}
