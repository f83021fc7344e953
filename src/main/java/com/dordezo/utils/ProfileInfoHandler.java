package com.dordezo.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Shows the user's own ID photo from the profile: the back side when the "type" extra is "back",
 * else the front.
 */
final class ProfileInfoHandler extends JsonHttpResponseHandler {
	final ShowPaperImg activity;

	ProfileInfoHandler(ShowPaperImg activity) {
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
		String image = "back".equals(activity.intent.getStringExtra("type"))
				? response.optString("certBackImg") : response.optString("certImg");
		if (!TextUtils.isEmpty(image)) {
			activity.imageLoader.displayImage("http://api.app.example/ids/" + image,
					activity.imageView, activity.displayOptions);
		}
	}
}
