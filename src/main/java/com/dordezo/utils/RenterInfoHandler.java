package com.dordezo.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Shows the renter's ID photo of the contract (cert_snapshot_path of "renter").
 */
final class RenterInfoHandler extends JsonHttpResponseHandler {
	final ShowPaperImg activity;

	RenterInfoHandler(ShowPaperImg activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		Toast.makeText(activity, HttpErrorMessages.getErrorMessage(statusCode), Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		Toast.makeText(activity, MessageConstants.NETWORK_ERROR_MESSAGE, Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		if (response.optInt("code") != 0) {
			activity.loadingDialog.builder().setMsg(response.optString("emsg")).show();
			return;
		}
		JSONObject renter = response.optJSONObject("renter");
		if (renter != null && !TextUtils.isEmpty(renter.optString("cert_snapshot_path"))) {
			activity.imageLoader.displayImage("http://api.house-rental.example/ids/"
					+ renter.optString("cert_snapshot_path"), activity.imageView, activity.displayOptions);
		}
	}
}
