/*
 * Drives the add-card screen's get-code button during the resend wait. Each tick shows the whole
 * seconds left and keeps the button unclickable, and finishing restores the label and
 * clickability.
 */
package com.dordezo.withdrawdeposit;

import android.os.CountDownTimer;

final class CaptchaCountdownTimer extends CountDownTimer {
    final CaptchaSentCallback callback;

    CaptchaCountdownTimer(CaptchaSentCallback callback, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.callback = callback;
    }

    @Override
    public final void onFinish() {
        this.callback.card.getCodeButton.setText("获取验证码");
        this.callback.card.getCodeButton.setClickable(true);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, e.g. 59400 ms shows as 59.
        this.callback.card.getCodeButton.setText(millisUntilFinished / 1000 + "秒");
        this.callback.card.getCodeButton.setClickable(false);
    }
}
