/*
 * Fetches the payment-transaction summary for PaymentDetails. It shows and dismisses the host's
 * loadingDialog, which must exist before the request starts. Failures are reported by toast. An
 * accepted reply replaces the host's paymentTxInfo and redraws the screen.
 */
package com.dordezo.ui.sign;

import android.widget.Toast;

import com.dordezo.model.PaymentSummary;
import com.dordezo.utils.ResponseChecker;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class PaymentTxResponseHandler extends JsonHttpResponseHandler {

	final PaymentDetails paymentDetails;

	PaymentTxResponseHandler(PaymentDetails host) {
		this.paymentDetails = host;
	}

	@Override
	public final void onStart() {
		super.onStart();
		paymentDetails.loadingDialog.show();
	}

	@Override
	public final void onFailure(int arg0, Header[] arg1, String arg2,
			Throwable arg3) {
		super.onFailure(arg0, arg1, arg2, arg3);
		paymentDetails.loadingDialog.dismiss();
		Toast.makeText(paymentDetails, "服务器出差了...", Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onFailure(int arg0, Header[] arg1, Throwable arg2,
			JSONObject arg3) {
		paymentDetails.loadingDialog.dismiss();
		Toast.makeText(paymentDetails, "网络不太给力！", Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		paymentDetails.loadingDialog.dismiss();
		if (ResponseChecker.isResponseError(response)) {
			// 解析初始数据
			paymentDetails.paymentTxInfo = PaymentSummary.parse(response);
			// refresh must come after the assignment so the screen reads the new summary rather
			// than the old one.
			paymentDetails.refresh();
		} else {
			try {
				Toast.makeText(paymentDetails,
						response.getString("emsg"), Toast.LENGTH_LONG).show();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
