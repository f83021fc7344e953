package com.dordezo.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Shows an ID photo on ShowPaperImg; each subclass says where the response names it.
 */
abstract class IdPhotoHandler extends JsonHttpResponseHandler {
	final ShowPaperImg activity;

	IdPhotoHandler(ShowPaperImg activity) {
		this.activity = activity;
	}

	/**
	 * The photo's address in a successful response, or null when it names none.
	 */
	abstract String imageUrl(JSONObject response);

	/**
	 * The contract party's photo: cert_snapshot_path of the "owner" or "renter" object.
	 */
	static String certSnapshotUrl(JSONObject response, String party) {
		JSONObject person = response.optJSONObject(party);
		if (person == null || TextUtils.isEmpty(person.optString("cert_snapshot_path"))) {
			return null;
		}
		return "http://api.house-rental.example/ids/" + person.optString("cert_snapshot_path");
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
		String url = imageUrl(response);
		if (url != null) {
			activity.imageLoader.displayImage(url, activity.imageView, activity.displayOptions);
		}
	}
}
