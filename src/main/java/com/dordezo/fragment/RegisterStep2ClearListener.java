/*
 * Empties the code field of the second registration step and leaves the resend button as it is.
 */
package com.dordezo.fragment;

import android.view.View;

final class RegisterStep2ClearListener implements View.OnClickListener {

	final UserRegisterStep2 step;

	RegisterStep2ClearListener(UserRegisterStep2 step2) {
		this.step = step2;
	}

	@Override
	public final void onClick(View v) {
		step.codeInput.setText("");
	}

}
