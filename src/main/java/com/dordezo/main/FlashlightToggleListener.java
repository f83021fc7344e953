/*
 * Turns the camera flashlight on or off to follow the checked state of the compound button it is
 * attached to, going through the instance that CameraManager.get() returns each time.
 */
package com.dordezo.main;

import android.widget.CompoundButton;

import com.mining.app.zxing.camera.CameraManager;

//闪光灯切换监听器
final class FlashlightToggleListener implements CompoundButton.OnCheckedChangeListener {
	//主容器实例
    final ScanHouseActivity activity;

    FlashlightToggleListener(final ScanHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView,
            final boolean isChecked) {
        if (isChecked) {
            // 开闪光灯
            CameraManager.get().openFlashlight();
        } else {
            // 关手电筒
            CameraManager.get().closeFlashlight();
        }
    }
}
