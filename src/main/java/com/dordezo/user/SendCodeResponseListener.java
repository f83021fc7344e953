/*
 * After the dialog's send-code request succeeds, starts a DialogCountDownTimer of 60000 ms in 1000
 * ms steps; the reply body is not read.
 */
package com.dordezo.user;

import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class SendCodeResponseListener implements JsonCallback {
    final FastAndLoginDialog dialog;

    SendCodeResponseListener(FastAndLoginDialog fastAndLoginDialog) {
        this.dialog = fastAndLoginDialog;
    }

    @Override
    public final void handle(JSONObject response) {
        new DialogCountDownTimer(this, 60000, 1000).start();
    }
}
