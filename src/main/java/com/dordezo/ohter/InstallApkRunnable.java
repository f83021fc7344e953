/*
 * Runs on the activity's handler after a download finishes: it closes the progress dialog, then
 * installs the package.
 */
package com.dordezo.ohter;

final class InstallApkRunnable implements Runnable {
	final VersionInformation activity;
	InstallApkRunnable(VersionInformation activity) {
		this.activity=activity;
	}
	@Override
	public final void run() {
		activity.progressDialog.cancel();
		activity.installApk();
	}
}
