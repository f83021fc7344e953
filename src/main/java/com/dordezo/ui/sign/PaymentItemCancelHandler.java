/*
 * Handles the response to the payment-item cancel request sent by PaymentItemCanceller. It shows
 * nothing and changes no page state. onStart and the string failure case pass through to
 * JsonHttpResponseHandler, the JSON failure case has an empty body, and success only runs
 * ResponseChecker.isResponseError on the response.
 */
package com.dordezo.ui.sign;

import com.dordezo.utils.ResponseChecker;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * The callback class of canceling a payment item.
 */
final class PaymentItemCancelHandler extends JsonHttpResponseHandler {
    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onFailure(final int statusCode, final Header[] headers, final String responseString,
                        final Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
    }

    @Override
    public final void onFailure(final int statusCode, final Header[] headers, final Throwable throwable,
                        final JSONObject errorResponse) {
    }

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers, final JSONObject response) {
        ResponseChecker.isResponseError(response);
    }
}
