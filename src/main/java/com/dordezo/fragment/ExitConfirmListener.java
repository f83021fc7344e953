/*
 * Click handler that opens the exit-registration confirmation dialog on the UserRegisterStep3
 * screen; it passes itself to both button handlers, which reach the screen through its step field.
 */
package com.dordezo.fragment;

import android.view.View;

final class ExitConfirmListener implements View.OnClickListener {

    final UserRegisterStep3 step;

    ExitConfirmListener(UserRegisterStep3 fragment) {
        step = fragment;
    }

    @Override
    public final void onClick(View v) {
        step.dialog
                .builder()
                .setPositiveButton("确定", new ExitConfirmYesListener(this))
                .setNegativeButton("取消", new ExitConfirmCancelListener(this))
                .setMessage("点击“返回”将退出注册，是否返回？")
                .show();
    }
}
