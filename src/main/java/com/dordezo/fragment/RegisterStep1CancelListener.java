/*
 * Click handler given as the negative button of the already-registered dialog, and its click runs
 * no code of its own.
 */
package com.dordezo.fragment;

import android.view.View;

final class RegisterStep1CancelListener implements View.OnClickListener {

	private final RegisterStep1CodeResponseHandler handler;

	RegisterStep1CancelListener(RegisterStep1CodeResponseHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(View v) {
		// Nothing to do on cancel.
	}
}
