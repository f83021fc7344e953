/*
 * Runs the resend countdown on the dialog's get-code button. SendCodeResponseListener starts it
 * with a 60000 ms span and 1000 ms ticks.
 */
package com.dordezo.user;

import android.os.CountDownTimer;

import com.dordezo.main.R;

final class DialogCountDownTimer extends CountDownTimer {
    final SendCodeResponseListener parent;

    DialogCountDownTimer(SendCodeResponseListener sendCodeResponseListener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.parent = sendCodeResponseListener;
    }

    /**
     * At the end the button turns green again, gets back its original label and size 15 text, and
     * becomes clickable.
     */
    public final void onFinish() {
        this.parent.dialog.getCodeButton.setBackground(this.parent.dialog.getResources().getDrawable(R.drawable.login_dialog_code_green));
        this.parent.dialog.getCodeButton.setText("获取验证码");
        this.parent.dialog.getCodeButton.setTextSize(15.0f);
        this.parent.dialog.getCodeButton.setClickable(true);
    }

    /**
     * Each tick greys and disables the button and shows the whole seconds left. For example, 45300
     * ms left shows 45, because the integer division drops the remainder.
     */
    public final void onTick(long millisUntilFinished) {
        this.parent.dialog.getCodeButton.setBackground(this.parent.dialog.getResources().getDrawable(R.drawable.login_dialog_code_grey));
        this.parent.dialog.getCodeButton.setText("重新获取(" + (millisUntilFinished / 1000) + "秒)");
        this.parent.dialog.getCodeButton.setTextSize(13.0f);
        this.parent.dialog.getCodeButton.setClickable(false);
    }
}
