/*
 * Sends the Bundle given at construction as a QQ share through the owner's qqShare object. A new
 * QQShareListener is created for the outcome on every run.
 */
package com.dordezo.ui.search.house;

import android.os.Bundle;

final class QQShareRunnable implements Runnable {
    final HouseInformation owner;
    private final Bundle shareBundle;

    QQShareRunnable(HouseInformation paramHouseInformation, Bundle paramBundle) {
        this.owner = paramHouseInformation;
        this.shareBundle = paramBundle;
    }

    @Override
    public final void run() {
        this.owner.qqShare.shareToQQ(this.owner, this.shareBundle, new QQShareListener(this));
    }
}
