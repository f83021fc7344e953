/*
 * Starts the update download when the user confirms. The progress dialog is titled and shown
 * first, because the download thread reports the size and progress into it.
 */
package com.dordezo.ohter;

import android.content.DialogInterface;

final class DownloadConfirmListener implements android.content.DialogInterface.OnClickListener {
	final VersionInformation activity;
	DownloadConfirmListener(VersionInformation activity2) {
		this.activity=activity2;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int j) {
		activity.progressDialog.setTitle("正在下载");
		activity.progressDialog.setMessage("请稍候...");
		activity.progressDialog.show();
		(new ApkDownloadThread(activity, activity.apkUrl)).start();
	}
}
