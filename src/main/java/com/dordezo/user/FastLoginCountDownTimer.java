/*
 * Counts down the 60-second resend wait on the FastLogin get-code button.
 * FastLoginSendCodeResponseListener starts it, and it raises a flag that PhoneTextWatcher reads.
 */
package com.dordezo.user;

import android.os.CountDownTimer;

import com.dordezo.main.R;

final class FastLoginCountDownTimer extends CountDownTimer {
    final FastLoginSendCodeResponseListener parent;

    FastLoginCountDownTimer(FastLoginSendCodeResponseListener sendCodeResponseListener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.parent = sendCodeResponseListener;
    }

    /**
     * Restores the blue, clickable button and its label, but leaves codeCountingDown as the last
     * tick set it.
     */
    public final void onFinish() {
        this.parent.login.getCodeButton.setBackground(this.parent.login.getResources().getDrawable(R.drawable.get_code_blue));
        this.parent.login.getCodeButton.setText("获取验证码");
        this.parent.login.getCodeButton.setTextSize(15.0f);
        this.parent.login.getCodeButton.setClickable(true);
    }

    /**
     * Every tick sets codeCountingDown to true. PhoneTextWatcher clears the flag when the phone
     * reaches 11 characters, so an edit during the count keeps the button disabled until the next
     * tick raises the flag again.
     */
    public final void onTick(long millisUntilFinished) {
        this.parent.login.getCodeButton.setBackground(this.parent.login.getResources().getDrawable(R.drawable.get_code));
        this.parent.login.getCodeButton.setText("重新获取(" + (millisUntilFinished / 1000) + "秒)");
        this.parent.login.getCodeButton.setTextSize(13.0f);
        this.parent.login.getCodeButton.setClickable(false);
        this.parent.login.codeCountingDown = true;
    }
}
