/*
 * Handles the update dialog's negative button. The status comparison has an empty body, so a tap
 * does nothing beyond the dialog dismissing itself.
 */
package com.dordezo.ohter;

import android.content.DialogInterface;

final class CancelUpdateListener implements android.content.DialogInterface.OnClickListener{
	final VersionInformation activity;
	CancelUpdateListener(VersionInformation activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialoginterface, int j) {
		if (activity.status.equals("1")) {
		}
		return;
	}
}
