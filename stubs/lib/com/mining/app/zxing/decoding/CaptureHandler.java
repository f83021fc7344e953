// Stand-in for the zxing scanner's CaptureHandler: a plain Handler; with no camera there are no preview frames to decode, so quit and restartDecode only clear its messages.
package com.mining.app.zxing.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;

import java.util.Vector;

public final class CaptureHandler extends Handler {
    public CaptureHandler(Activity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(Looper.getMainLooper());
    }

    public void quit() {
        removeCallbacksAndMessages(null);
    }

    public void restartDecode() {
        removeCallbacksAndMessages(null);
    }
}
