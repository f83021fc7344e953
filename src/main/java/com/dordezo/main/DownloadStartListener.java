/*
 * Works like DownloadConfirmListener but does not clear the first-load flag: it sets the layout's
 * progress dialog texts and calls downloadApk with the stored apkPath.
 */
package com.dordezo.main;

import android.content.DialogInterface;

final class DownloadStartListener implements DialogInterface.OnClickListener {
    final MainFrameLayout layout;

    DownloadStartListener(MainFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.layout.progressDialog.setTitle("正在下载");
        this.layout.progressDialog.setMessage("请稍候...");
        MainFrameLayout.downloadApk(this.layout, this.layout.apkPath);
    }
}
