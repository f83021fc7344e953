/*
 * Once the send-code request succeeds, starts a FastLoginCountDownTimer of 60000 ms with 1000 ms
 * ticks; the reply body is not read.
 */
package com.dordezo.user;

import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class FastLoginSendCodeResponseListener implements JsonCallback {
    final FastLogin login;

    FastLoginSendCodeResponseListener(FastLogin fastLogin) {
        this.login = fastLogin;
    }

    @Override
    public final void handle(JSONObject response) {
        new FastLoginCountDownTimer(this, 60000, 1000).start();
    }
}
