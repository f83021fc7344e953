/*
 * Adapts an async HTTP JSON response to a JsonCallback, and shows toasts when a request fails or a
 * response is not passed on. A failure with a string body toasts a message chosen by HTTP status
 * code, and a failure with a JSON body toasts the fixed network-error message.
 */
package com.dordezo.utils;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class CallbackJsonHandler extends JsonHttpResponseHandler {
	private final JsonCallback callback;
	private final Context context;

	CallbackJsonHandler(JsonCallback callback, Context context) {
		super();
		this.callback = callback;
		this.context = context;
	}

	@Override
	public final void onStart() {
		super.onStart();
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		ToastUtil.show(context,
				HttpErrorMessages.getErrorMessage(statusCode));
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
			Throwable throwable, JSONObject errorResponse) {
		ToastUtil.show(context,
				MessageConstants.NETWORK_ERROR_MESSAGE);
	}

	@Override
	public final void onSuccess(int code, Header[] headers, JSONObject json) {
		super.onSuccess(code, headers, json);
		// The JSON reaches the callback only when ResponseChecker.isResponseError returns true.
		// Otherwise the server's emsg field is toasted, or the default message when emsg is absent
		// or empty.
		if (ResponseChecker.isResponseError(json)) {
			callback.handle(json);
		} else {
			String emsg = json.optString("emsg");
			if (!TextUtils.isEmpty(emsg)) {
				ToastUtil.show(context,
						emsg);
			} else {
				ToastUtil.show(context,
						MessageConstants.DEFAULT_ERROR_MESSAGE);
			}
		}
	}

}
