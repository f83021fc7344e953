/*
 * TimerTask that asks the input method service to show the soft keyboard for one EditText, using
 * SHOW_FORCED.
 */
package com.dordezo.newcontract;

import android.app.Service;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

final class ShowKeyboardTask extends TimerTask {

	final NewSetOwnerInfo owner;
	private final EditText input;

	ShowKeyboardTask(NewSetOwnerInfo owner, EditText input) {
		this.owner = owner;
		this.input = input;
	}

	@Override
	public final void run() {
		// A Timer runs this on its own background thread, not the UI thread. The service is looked
		// up from the field's context.
		InputMethodManager inputManager = (InputMethodManager) input
				.getContext().getSystemService(Service.INPUT_METHOD_SERVICE);

		inputManager.showSoftInput(input, InputMethodManager.SHOW_FORCED);
	}
	
}
