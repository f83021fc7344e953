package com.dordezo.fragment;

import android.view.View;

final class RegisterStep2ResetListener implements View.OnClickListener {


	final UserRegisterStep2 step;

	RegisterStep2ResetListener(UserRegisterStep2 step2) {
		this.step = step2;
	}

	@Override
	public final void onClick(View v) {
		// Hides the cursor, then requests a new code via requestVerifyCode.
		step.codeInput.setCursorVisible(false);
		UserRegisterStep2.requestVerifyCode(step);

	}
}
