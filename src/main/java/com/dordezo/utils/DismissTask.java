/*
 * Timer task that dismisses the shared OfflineDialog dialog, if one exists and is still showing.
 */
package com.dordezo.utils;

import java.util.TimerTask;

final class DismissTask extends TimerTask {
	@Override
	public final void run() {
		if (OfflineDialog.offlineDialog != null
				&& OfflineDialog.offlineDialog.isShowing()) {
			OfflineDialog.offlineDialog.dismiss();
		}
	}
}
