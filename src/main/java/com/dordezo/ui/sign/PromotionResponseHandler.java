/*
 * Applies a promotion lookup to PaymentDetails. The start and string-failure callbacks only
 * delegate to the base class, and a JSON failure toasts without touching any state. A reply is
 * shown only when it is accepted and has hasPromotion true.
 */
package com.dordezo.ui.sign;

import android.view.View;
import android.widget.Toast;

import com.dordezo.utils.ResponseChecker;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class PromotionResponseHandler extends JsonHttpResponseHandler {
	final PaymentDetails paymentDetails;

	PromotionResponseHandler(PaymentDetails paymentDetails) {
		this.paymentDetails = paymentDetails;
	}

	@Override
	public final void onStart() {
		super.onStart();
	}

	@Override
	public final void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
		super.onFailure(arg0, arg1, arg2, arg3);
	}

	@Override
	public final void onFailure(int arg0, Header[] arg1, Throwable arg2,
			JSONObject arg3) {
		Toast.makeText(paymentDetails, "网络不太给力！", Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		if (ResponseChecker.isResponseError(response)) {
			// With a promotion, optInt returns 0 when "amount" or "minPaidAmount" is missing.
			// refreshActivitySubsidy then runs with the new values.
			if (response.optBoolean("hasPromotion") == true) {// 有活动
				paymentDetails.activitySubsidiesLayout
						.setVisibility(View.VISIBLE);
				paymentDetails.activitySubsidiesTitle.setText(response
						.optString("title"));
				paymentDetails.activitySubsidiesDescription
						.setText(response.optString("description"));
				paymentDetails.promotionAmount = response.optInt("amount");
				paymentDetails.activitySubsidyAmount = response
						.optInt("minPaidAmount");
				paymentDetails.refreshActivitySubsidy();
			} else {// 没有活动
				paymentDetails.activitySubsidiesLayout.setVisibility(View.GONE);
				// -1 marks "no promotion", distinct from the 0 that a missing "amount" gives.
				// activitySubsidyAmount keeps its previous value.
				paymentDetails.promotionAmount = -1;
			}
		} else {// 没有活动
			// A rejected reply resets the promotion exactly as the no-promotion branch does.
			paymentDetails.activitySubsidiesLayout.setVisibility(View.GONE);
			paymentDetails.promotionAmount = -1;
		}
	}
}
