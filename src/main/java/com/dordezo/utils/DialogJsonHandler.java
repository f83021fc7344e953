/*
 * Routes responses the same way as CallbackJsonHandler, but adds a progress dialog. The dialog is
 * shown when the request starts, and it is dismissed on success or on either failure before any
 * toast or callback.
 */
package com.dordezo.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class DialogJsonHandler extends JsonHttpResponseHandler {

	private final Dialog dialog;
	private final JsonCallback callback;
	private final Context context;

	DialogJsonHandler(Dialog dialog, JsonCallback callback, Context context) {
		super();
		this.dialog = dialog;
		this.callback = callback;
		this.context = context;
	}

	@Override
	public final void onStart() {
		super.onStart();
		dialog.show();
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		// isShowing guards each dismiss, so a dialog that has already closed is left alone.
		if (dialog.isShowing()) {

			dialog.dismiss();
		}
		ToastUtil.show(context,
				HttpErrorMessages.getErrorMessage(statusCode));
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
			Throwable throwable, JSONObject errorResponse) {
		// The JSON-body failure ignores the status code and shows the network-error message.
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		ToastUtil.show(context,
				MessageConstants.NETWORK_ERROR_MESSAGE);
	}

	@Override
	public final void onSuccess(int code, Header[] headers, JSONObject json) {
		super.onSuccess(code, headers, json);
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		// A true result from ResponseChecker.isResponseError hands the JSON to the callback.
		// Otherwise emsg is toasted, or the default message when emsg is empty.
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
