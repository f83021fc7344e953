/*
 * Closes the progress dialog, and the download dialog if it is showing, then hands off to
 * MainFrameLayout.installApk.
 */
package com.dordezo.main;

final class DismissProgressTask implements Runnable {
	final MainFrameLayout layout;

	DismissProgressTask(MainFrameLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void run() {
		layout.progressDialog.cancel();
		if (layout.downloadDialog != null && layout.downloadDialog.isShowing()) {
			layout.downloadDialog.dismiss();
		}
		layout.installApk();
	}
}
