/*
 * Positive-button handler of the cancel dialog; it reaches the detail screen through its owner
 * listener and calls cancelContract.
 */
package com.dordezo.ui.sign;

import android.view.View;

final class ConfirmCancelClickListener2 implements View.OnClickListener {
	final CancelApplyClickListener owner;

	ConfirmCancelClickListener2(CancelApplyClickListener owner) {
		this.owner = owner;
	}
	@Override
	public final void onClick(View v) {
		owner.detail.cancelContract();
	}
}
