// Stand-in for the zxing scanner's CameraManager: there is no camera here, so opening the driver opens nothing (and does not fail) and the flashlight calls do nothing.
package com.mining.app.zxing.camera;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class CameraManager {
    private static CameraManager cameraManager;

    private CameraManager() {
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
    }

    public void closeDriver() {
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }
}
