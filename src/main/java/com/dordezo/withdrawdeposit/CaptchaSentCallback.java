/*
 * After the server accepts a code request, starts a 60-second countdown that ticks once per second
 * and locks the add-card screen's get-code button until it ends.
 */
package com.dordezo.withdrawdeposit;

import android.os.CountDownTimer;

import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class CaptchaSentCallback implements JsonCallback {
    final AddBackCard card;

    CaptchaSentCallback(AddBackCard card) {
        this.card = card;
    }

    @Override
    public final void handle(JSONObject obj) {
        CountDownTimer timer = new CaptchaCountdownTimer(this, 60000, 1000);
        timer.start();
    }
}
