/*
 * Handles the two codes posted after decoding: 300 passes the decoded text to openHouseInfo, 303
 * shows the message as a long toast, and any other code is ignored. The no-argument Handler
 * constructor binds it to the looper of the constructing thread.
 */
package com.dordezo.main;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 扫描处理句柄
 */
final class ScanHandler extends Handler {
	//主容器实例
    final ScanHouseActivity activity;

    ScanHandler(final ScanHouseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 300:
                activity.openHouseInfo((String) msg.obj);
                break;
            case 303:
                Toast.makeText(activity,
                                (String) msg.obj, Toast.LENGTH_LONG)
                        .show();
                break;
        }
    }
}
