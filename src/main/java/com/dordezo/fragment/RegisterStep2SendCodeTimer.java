/*
 * Gives the same countdown display as RegisterStep2CodeTimer, but reaches the step through the
 * send-code handler that created it. Each tick shows the remaining whole seconds on a disabled
 * resend button, and finishing restores its text, size, background and clickability.
 */
package com.dordezo.fragment;

import android.os.CountDownTimer;

import com.dordezo.main.R;

final class RegisterStep2SendCodeTimer extends CountDownTimer {

	final RegisterStep2SendCodeHandler callback;

	RegisterStep2SendCodeTimer(RegisterStep2SendCodeHandler callback, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.callback = callback;
	}

	@Override
	public final void onFinish() {
		callback.step.resendBtn.setBackground(callback.step.getResources().getDrawable(R.drawable.get_code_blue));
		callback.step.resendBtn.setText("获取验证码");
		callback.step.resendBtn.setTextSize(15);
		callback.step.resendBtn.setClickable(true);
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		callback.step.resendBtn.setBackground(callback.step.getResources().getDrawable(R.drawable.get_code));
		// millisUntilFinished / 1000 truncates, so 45,800 ms shows 45.
		callback.step.resendBtn.setText("重新获取(" + millisUntilFinished / 1000 + "秒)");
		callback.step.resendBtn.setTextSize(13);
		callback.step.resendBtn.setClickable(false);
	}
}
