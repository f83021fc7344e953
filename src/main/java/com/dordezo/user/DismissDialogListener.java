package com.dordezo.user;

import android.content.DialogInterface;

/**
 * Closes the dialog whose button was pressed, for any button index, and does nothing else.
 */
final class DismissDialogListener implements
DialogInterface.OnClickListener {
	
	final UserInfomation activity;

	DismissDialogListener(UserInfomation activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
	}
}
