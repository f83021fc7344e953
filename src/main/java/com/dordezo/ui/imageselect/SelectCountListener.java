/*
 * Updates the confirm button label each time the grid adapter reports a new selection count. A
 * count of 3 reads "完成(3)".
 */
package com.dordezo.ui.imageselect;

import com.dordezo.adapter.OnCountChangedListener;

// 选择数量变化时更新完成按钮上显示的数量
final class SelectCountListener implements OnCountChangedListener {
    final ImageGridActivity imageActivity;

    SelectCountListener(ImageGridActivity imageGridActivity) {
        imageActivity = imageGridActivity;
    }

    @Override
    public final void onCountChanged(int count) {
        imageActivity.confirmButton.setText("完成" + "(" + count + ")");
    }
}
