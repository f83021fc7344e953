/*
 * Shares the given bundle to QQ through the activity's qqShare, with a new ShareQqListener for the
 * result.
 */
package com.dordezo.ui.search.house;

import android.os.Bundle;

final class ShareQqRunnable implements Runnable {

    private final Bundle shareBundle;
    final SeekHouseInformation activity;

    ShareQqRunnable(SeekHouseInformation activity, Bundle bundle) {
        this.activity = activity;
        this.shareBundle = bundle;
    }

    @Override
    public final void run() {
        this.activity.qqShare.shareToQQ(this.activity, this.shareBundle, new ShareQqListener(this));
    }
}
