/*
 * Clears the phone field of the first registration step, then calls scheduleShake on that field
 * with the open action.
 */
package com.dordezo.fragment;

import android.view.View;

final class RegisterStep1ClearListener implements View.OnClickListener {

	final UserRegisterStep1 step;

	RegisterStep1ClearListener(UserRegisterStep1 step2) {
		this.step = step2;
	}

	@Override
	public final void onClick(View v) {
		step.telInput.setText("");
		step.scheduleShake(step.telInput, "open");
	}

}
