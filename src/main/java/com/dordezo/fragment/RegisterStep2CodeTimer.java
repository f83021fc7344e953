/*
 * Countdown that keeps the resend button disabled and labelled with the seconds left while
 * running, then restores its background, label, size and clickability. The caller sets the
 * duration and tick interval.
 */
package com.dordezo.fragment;

import android.os.CountDownTimer;

import com.dordezo.main.R;

final class RegisterStep2CodeTimer extends CountDownTimer {

	final UserRegisterStep2 step;

	RegisterStep2CodeTimer(UserRegisterStep2 step2, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.step = step2;
	}

	@Override
	public final void onFinish() {
		step.resendBtn.setBackground(step.getResources().getDrawable(R.drawable.get_code_blue));
		step.resendBtn.setText("获取验证码");
		step.resendBtn.setTextSize(15);
		step.resendBtn.setClickable(true);
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		step.resendBtn.setBackground(step.getResources().getDrawable(R.drawable.get_code));
		// Integer division truncates, so 59,500 ms left shows 59.
		step.resendBtn.setText("重新获取(" + millisUntilFinished / 1000 + "秒)");
		step.resendBtn.setTextSize(13);
		step.resendBtn.setClickable(false);
	}
}
