/*
 * Finishes the activity when its dialog is dismissed, but only while layout.isFirstLoad is true;
 * otherwise dismissal only closes the dialog.
 */
package com.dordezo.main;

import android.content.DialogInterface;

final class ExitOnDismissListener implements DialogInterface.OnDismissListener {

	final MainFrameLayout layout;

	ExitOnDismissListener(MainFrameLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		if (layout.isFirstLoad) {
			layout.finish();
		}

	}

}
