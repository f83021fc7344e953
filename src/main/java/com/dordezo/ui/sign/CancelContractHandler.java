/*
 * Receives the answer to the contract cancellation POST and drives the loading dialog and the
 * preview page around it. onStart shows the dialog, and each failure or success callback dismisses
 * it before showing a toast. Success either closes the preview page or shows the server's message,
 * depending on ResponseChecker.
 */
package com.dordezo.ui.sign;

import android.app.Dialog;
import android.widget.Toast;

import com.dordezo.main.R;
import com.dordezo.utils.ResponseChecker;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * The callback to the cancellation status.
 */
final class CancelContractHandler extends JsonHttpResponseHandler {
    private final Dialog loadingDialog;
    final CancelContractConfirmListener owner;

    CancelContractHandler(final CancelContractConfirmListener owner, final Dialog loadingDialog) {
        this.owner = owner;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void onStart() {
        super.onStart();
        loadingDialog.show();
    }

    @Override
    public final void onFailure(final int statusCode, final Header[] headers, final String responseString,
                        final Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        loadingDialog.dismiss();
        // owner.owner.preview is the StepThreePaymentPreview page, reached through the confirm
        // listener and then the cancel listener.
        Toast.makeText(owner.owner.preview, "服务器未知错误！",
                Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onFailure(final int statusCode, final Header[] headers, final Throwable throwable,
                        final JSONObject errorResponse) {
        loadingDialog.dismiss();
        Toast.makeText(owner.owner.preview, "网络不太给力！",
                Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers, final JSONObject response) {
        loadingDialog.dismiss();
        // A true result from isResponseError takes the done path: a toast, then finish, then the
        // push-right transition. The transition is called right after finish so it applies to this
        // exit.
        if (ResponseChecker.isResponseError(response)) {
            Toast.makeText(owner.owner.preview, "取消合同成功!", Toast.LENGTH_LONG).show();
            owner.owner.preview.finish();
            owner.owner.preview.overridePendingTransition(R.anim.push_right_in,
                    R.anim.push_right_out);
        } else {
            // optString does not throw when emsg is absent, unlike getString.
            Toast.makeText(owner.owner.preview, response.optString("emsg"),
                    Toast.LENGTH_LONG).show();
        }
    }
}
