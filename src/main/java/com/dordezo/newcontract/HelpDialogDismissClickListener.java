/*
 * Closes the price help dialog; it reads the helper's dialog field at click time, not when
 * constructed.
 */
package com.dordezo.newcontract;

import android.view.View;

final class HelpDialogDismissClickListener implements View.OnClickListener {

	final PriceHelpDialogClickListener helper;

	HelpDialogDismissClickListener(PriceHelpDialogClickListener helper) {
		this.helper = helper;
	}

	@Override
	public final void onClick(View v) {
		helper.dialog.dismiss();
	}

}
