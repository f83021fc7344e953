/*
 * Dialog button handler that clears the first-load flag with false, sets the shared progress
 * dialog's title and message, then starts downloading the APK from layout.apkPath, the URL stored
 * by VersionCheckResponseHandler.
 */
package com.dordezo.main;

import android.content.DialogInterface;

final class DownloadConfirmListener implements android.content.DialogInterface.OnClickListener {
    final MainFrameLayout layout;

    DownloadConfirmListener(MainFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainFrameLayout.clearFirstLoad(this.layout, false);
        this.layout.progressDialog.setTitle("正在下载");
        this.layout.progressDialog.setMessage("请稍候...");
        MainFrameLayout.downloadApk(this.layout, this.layout.apkPath);
    }
}
