/*
 * Runnable that calls shareToQzone on the activity's tencent object, passing the prepared extras
 * and a new QzoneShareListener for the result.
 */
package com.dordezo.main;

import android.os.Bundle;

//qq空间分享任务类
final class QzoneShareTask implements Runnable {
	//主容器实例
    final WebviewActivity activity;
    private final Bundle extras;

    QzoneShareTask(final WebviewActivity activity, final Bundle extras) {
        super();
        this.activity = activity;
		this.extras = extras;
    }

    @Override
    public final void run() {
        this.activity.tencent.shareToQzone(this.activity, extras,
				new QzoneShareListener(this));
    }

}
