/*
 * Loads the payment summary for the second payment details page and keeps its loading dialog in
 * step with the request. onStart shows the dialog. Both failure callbacks dismiss it and toast
 * either a network or a server message. A successful response is parsed into owner.paymentTxInfo
 * and the page is refreshed from it, while an error response shows the server's emsg.
 */
package com.dordezo.ui.sign;

import android.widget.Toast;

import com.dordezo.model.PaymentSummary;
import com.dordezo.utils.ResponseChecker;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The callback for loading the payment details.
 */
final class SecondPaymentDetailsLoadHandler extends JsonHttpResponseHandler {
    private final SecondPaymentDetails owner;

    SecondPaymentDetailsLoadHandler(SecondPaymentDetails owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onStart() {
        super.onStart();
        owner.loadingDialog.show();
    }

    /**
     * Always dismisses the loading dialog. A status code of 0 shows the network toast; any other
     * code shows the server toast.
     */
    @Override
    public final void onFailure(final int statusCode, final Header[] headers, final Throwable throwable,
                        final JSONObject errorResponse) {
        // Dismiss the loading dialog.
        owner.loadingDialog.dismiss();
        if (statusCode == 0) {
            Toast.makeText(owner, "网络不太给力！", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(owner, "服务器未知错误！", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onFailure(final int statusCode, final Header[] headers, final String responseString,
                        final Throwable throwable) {
        // This string-body overload always shows the server toast, whatever the status code.
        super.onFailure(statusCode, headers, responseString, throwable);
        owner.loadingDialog.dismiss();
        Toast.makeText(owner, "服务器未知错误！", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers, final JSONObject response) {
        // A true isResponseError result takes the parse-and-refresh path. The dialog is dismissed
        // here only when paidCount is non-zero; refresh runs either way.
        if (ResponseChecker.isResponseError(response)) {
            owner.paymentTxInfo = PaymentSummary.parse(response);
            if (owner.paymentTxInfo.paidCount != 0) {
                owner.loadingDialog.dismiss();
            }
            owner.refresh();
        } else {
            // Dismiss the loading dialog before showing the toast.
            owner.loadingDialog.dismiss();
            showError(response);
        }
    }

    /**
     * getString throws when emsg is missing. The exception is printed and no toast appears.
     */
    private void showError(final JSONObject error) {
        // Show the error.
        try {
            Toast.makeText(owner, error.getString("emsg"), Toast.LENGTH_LONG).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
