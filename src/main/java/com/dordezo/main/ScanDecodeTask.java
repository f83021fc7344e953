/*
 * Decodes the image at the activity's imagePath and posts the outcome to the activity's handler.
 * It sends code 300 with the decoded text, or code 303 with a fixed failure message when decoding
 * returns null. These codes must match the ones the handler switches on.
 */
package com.dordezo.main;

import android.os.Message;

import com.google.zxing.Result;

//扫描破解任务
final class ScanDecodeTask implements Runnable {
	//主容器实例
    final ScanHouseActivity activity;

    ScanDecodeTask(final ScanHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Result result = activity.decodeFile(activity.imagePath);
        if (result != null) {
            final Message msg = activity.handler.obtainMessage();
            msg.what = 300;
            msg.obj = result.getText();
            activity.handler.sendMessage(msg);
        } else {
            final Message msg = activity.handler.obtainMessage();
            msg.what = 303;
            msg.obj = "Scan failed!";
            activity.handler.sendMessage(msg);
        }
    }
}
