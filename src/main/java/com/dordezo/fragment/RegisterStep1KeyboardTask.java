/*
 * Timer task that shows the soft keyboard for its field when the action is exactly open, and hides
 * it from the field's window for any other action.
 */
package com.dordezo.fragment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

final class RegisterStep1KeyboardTask extends TimerTask {

	final UserRegisterStep1 step;
	private final EditText input;
	private final String action;

	RegisterStep1KeyboardTask(UserRegisterStep1 step2, EditText input, String action) {
		this.step = step2;
		this.input = input;
		this.action = action;
	}

	@Override
	public final void run() {
		InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (action.equals("open")) {
			imm.showSoftInput(input, InputMethodManager.SHOW_FORCED);
		} else {
			// Flags 0 hides the keyboard however it was shown.
			imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
		}
	}

}
