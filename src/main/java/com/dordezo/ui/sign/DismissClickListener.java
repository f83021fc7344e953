/*
 * Negative-button handler of the cancel dialog; its onClick is empty, so pressing it runs no code
 * here.
 */
package com.dordezo.ui.sign;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	final CancelApplyClickListener owner;

	DismissClickListener(CancelApplyClickListener owner) {
		this.owner = owner;
	}
	@Override
	public final void onClick(View v) {
		
	}
}
