/*
 * Shares the Bundle given at construction to Qzone through the owner's Tencent instance. Each run
 * creates a new QzoneShareListener to receive the outcome.
 */
package com.dordezo.ui.search.house;

import android.os.Bundle;

final class QzoneShareRunnable implements Runnable {
    final HouseInformation owner;
    private final Bundle shareBundle;

    QzoneShareRunnable(HouseInformation paramHouseInformation, Bundle paramBundle) {
        this.owner = paramHouseInformation;
        this.shareBundle = paramBundle;
    }

    @Override
    public final void run() {
        this.owner.tencent.shareToQzone(this.owner, this.shareBundle, new QzoneShareListener(this));
    }
}
