/*
 * Runnable that starts a QQ share through the activity's qqShare object with the prepared extras,
 * reporting to a new QqShareListener.
 */
package com.dordezo.main;

import android.os.Bundle;

//qq分享任务类
final class QqShareTask implements Runnable {
	//主容器实例
    final WebviewActivity activity;
    private final Bundle extras;

    QqShareTask(final WebviewActivity activity, final Bundle extras) {
        super();
        this.activity = activity;
		this.extras = extras;
    }

    @Override
    public final void run() {
        this.activity.qqShare.shareToQQ(this.activity, extras,
				new QqShareListener(this));
    }

}
