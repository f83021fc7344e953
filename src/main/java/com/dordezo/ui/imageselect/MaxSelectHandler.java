/*
 * Turns messages from the image grid adapter into user feedback. A message with what 0 shows a
 * short toast saying at most 10 images can be selected. Other codes are ignored.
 */
package com.dordezo.ui.imageselect;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

// 出错信息输出
final class MaxSelectHandler extends Handler {
    final ImageGridActivity imageActivity;

    MaxSelectHandler(ImageGridActivity activity) {
        super();
        imageActivity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch(msg.what) {
            // 0 is the only code handled. Every other value falls to the default branch and does
            // nothing.
            case 0:
                Toast.makeText(imageActivity, "最多选择10张图片", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
