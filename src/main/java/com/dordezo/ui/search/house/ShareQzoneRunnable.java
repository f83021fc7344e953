/*
 * Shares the given bundle to Qzone through the activity's tencent instance, with a new
 * ShareQzoneListener for the result.
 */
package com.dordezo.ui.search.house;

import android.os.Bundle;

final class ShareQzoneRunnable implements Runnable {
    final SeekHouseInformation activity;
    private final Bundle shareBundle;

    ShareQzoneRunnable(SeekHouseInformation activity, Bundle bundle) {
        this.activity = activity;
        this.shareBundle = bundle;
    }

    @Override
    public final void run() {
        this.activity.tencent.shareToQzone(this.activity, this.shareBundle, new ShareQzoneListener(this));
    }
}
