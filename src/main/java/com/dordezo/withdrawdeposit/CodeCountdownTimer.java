/*
 * Counts down the resend wait for the get-code button on GetCodeNext, which it reaches through
 * CodeSentCallback. Ticks switch the button to its waiting background, show the whole seconds left
 * and keep it unclickable. Finishing restores the blue background, the label and clickability.
 */
package com.dordezo.withdrawdeposit;

import android.os.CountDownTimer;

import com.dordezo.main.R;

final class CodeCountdownTimer extends CountDownTimer {
    final CodeSentCallback callback;

    CodeCountdownTimer(CodeSentCallback codeSentCallback, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.callback = codeSentCallback;
    }

    @Override
    public final void onFinish() {
    	callback.next.getCodeButton.setBackground(callback.next.getResources().getDrawable(R.drawable.get_code_blue));
    	callback.next.getCodeButton.setText("获取验证码");
    	callback.next.getCodeButton.setClickable(true);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    	callback.next.getCodeButton.setBackground(callback.next.getResources().getDrawable(R.drawable.get_code));
    	callback.next.getCodeButton.setText(millisUntilFinished / 1000 + "秒");
    	callback.next.getCodeButton.setClickable(false);
    }
}
