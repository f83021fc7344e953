/*
 * Fills a MyBackCard screen's holder, issuer and card-number text views from a JSON response, and
 * shows the branch row only when cardBranch is non-empty.
 */
package com.dordezo.withdrawdeposit;

import android.text.TextUtils;
import android.view.View;

import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class MyBackCardInfoCallback implements JsonCallback {
	final MyBackCard activity;

	MyBackCardInfoCallback(MyBackCard activity) {
		this.activity = activity;
	}

	@Override
	public final void handle(JSONObject json) {
		activity.nameText.setText(json.optString("cardHolder"));
		activity.cardTypeText.setText(json.optString("cardIssue"));
		activity.numText.setText(json.optString("cardNo"));
		// A missing cardBranch key gives an empty string from optString, so the row is hidden in
		// that case too.
		if (!TextUtils.isEmpty(json.optString("cardBranch"))){
			activity.personInfoLayout.setVisibility(View.VISIBLE);
			activity.cardSubText.setText(json.optString("cardBranch"));
		}
		else{
			activity.personInfoLayout.setVisibility(View.GONE);
		}
	}
}
