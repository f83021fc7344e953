/*
 * Loads one offline rent contract into the OfflinePaymentDetail screen. The host's dialog spans
 * the request. A string-body failure shows a server toast, and a JSON failure shows a network
 * toast. An accepted reply is parsed into a RentContract, and the handler writes its fields
 * straight into the host's package-visible views. It also builds a new OfflineDetailAdapter over
 * that contract.
 */
package com.dordezo.ui.sign;

import android.app.Dialog;
import android.widget.Toast;

import com.dordezo.adapter.OfflineDetailAdapter;
import com.dordezo.model.RentContract;
import com.dordezo.utils.PayUtils;
import com.dordezo.utils.ResponseChecker;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class OfflineDetailResponseHandler extends JsonHttpResponseHandler {

	private final Dialog loadingDialog;

	final OfflinePaymentDetail offlineDetail;

	OfflineDetailResponseHandler(OfflinePaymentDetail host, Dialog dialog) {
		this.offlineDetail = host;
		this.loadingDialog = dialog;
	}

	@Override
	public final void onStart() {
		super.onStart();
		loadingDialog.show();
	}

	@Override
	public final void onFailure(int arg0, Header[] arg1, String arg2,
			Throwable arg3) {
		// The base failure handling runs first, then the dialog is closed and the server-side
		// message is shown.
		super.onFailure(arg0, arg1, arg2, arg3);
		loadingDialog.dismiss();
		Toast.makeText(offlineDetail, "服务器出差了...", Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onFailure(int arg0, Header[] arg1, Throwable arg2,
			JSONObject arg3) {
		loadingDialog.dismiss();
		Toast.makeText(offlineDetail, "网络不太给力！", Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		loadingDialog.dismiss();
		if (ResponseChecker.isResponseError(response)) {
			// Every view below is filled from this single parsed contract, so a field missing from
			// the reply shows whatever parseContract leaves in it.
			RentContract rentContract = RentContract.parseContract(response);
			offlineDetail.contractCodeView.setText(rentContract.contractCode);
			offlineDetail.houseAddress.setText(rentContract.communityName);
			// The image is loaded by appending picWebPath to a fixed upload path, using the host's
			// loader and display options.
			offlineDetail.imageLoader.displayImage(
					"http://api.rental.example/uploads/mobi/mid/" + rentContract.picWebPath,
					offlineDetail.houseImage, offlineDetail.displayOptions);
			// For rentPeriod 12 with start S and end E, the text reads "12个月 ( S  至  E ) ".
			StringBuilder rentPeriodString = new StringBuilder();
			rentPeriodString.append(rentContract.rentPeriod).append("个月 ( ")
					.append(rentContract.rentStartTime).append("  至  ")
					.append(rentContract.rentEndTime).append(" ) ");
			offlineDetail.rentMonth.setText(rentPeriodString.toString());
			offlineDetail.rentalPrice.setText(rentContract.rentPriceMonth + "元/月");
			offlineDetail.deposit.setText(rentContract.depositPrice + "元");
			// The payment label is derived from the deposit months and the period months by
			// PayUtils.
			offlineDetail.payType.setText(PayUtils.buildPayLabel(
					rentContract.depositMonth, rentContract.periodMonth));
			// Only the exact string "1" means whole-flat rent, and any other value shows shared
			// rent. entireRent must be non-null here.
			if (rentContract.entireRent.equals("1")) {
				offlineDetail.rentType.setText("整租");
			} else {
				offlineDetail.rentType.setText("合租");
			}
			offlineDetail.landlordName.setText(rentContract.ownerName);
			offlineDetail.ownerPhone.setText(rentContract.ownerMobile);
			offlineDetail.tenantName.setText(rentContract.rentName);
			// A new adapter replaces any earlier one, so repeated loads rebind the list to the
			// latest contract.
			offlineDetail.paymentDetailAdapter = new OfflineDetailAdapter(
					offlineDetail, rentContract);
			offlineDetail.rentDetailsList
					.setAdapter(offlineDetail.paymentDetailAdapter);
			// This is called after setAdapter so it sees the new adapter's rows.
			OfflinePaymentDetail
					.setListViewHeightBasedOnChildren(offlineDetail.rentDetailsList);
			// The scroll view returns to the top once the content has changed.
			offlineDetail.mainScroll.smoothScrollTo(0, 0);
		} else {
			try {
				Toast.makeText(offlineDetail,
						response.getString("emsg"), Toast.LENGTH_LONG).show();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
