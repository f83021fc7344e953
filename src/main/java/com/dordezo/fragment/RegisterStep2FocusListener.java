/*
 * Turns the code field's cursor back on when clicked, after the resend path hid it.
 */
package com.dordezo.fragment;

import android.view.View;

final class RegisterStep2FocusListener implements View.OnClickListener {

	final UserRegisterStep2 step;

	RegisterStep2FocusListener(UserRegisterStep2 step2) {
		this.step = step2;
	}

	@Override
	public final void onClick(View v) {
		step.codeInput.setCursorVisible(true);
	}

}
