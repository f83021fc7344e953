/*
 * Validates the registration password on submit and, once it passes, posts it with the phone and
 * check code from the launch intent, handing the reply to RegisterResponseCallback. The first
 * failing check shows a dialog and stops.
 */
package com.dordezo.fragment;

import android.text.TextUtils;
import android.view.View;

import com.dordezo.utils.DisplayHelper;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.OfflineDialog;
import com.dordezo.utils.PasswordUtils;
import com.loopj.android.http.RequestParams;

final class RegisterSubmitListener implements View.OnClickListener {

    final UserRegisterStep3 step;

    RegisterSubmitListener(UserRegisterStep3 fragment) {
        step = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Only the empty case shakes the layout; a 1 to 5 character password gets the same message
        // without the shake.
        if (TextUtils.isEmpty(step.pwdInput.getText().toString())) {
            step.layout.startAnimation(UserRegisterStep3
                    .createShakeAnimation(5));
            OfflineDialog.showOfflineDialog(step, "请填写6-16位密码", DisplayHelper.getDisplay(step));
        } else if (step.pwdInput.getText().toString().length() < 6) {
            OfflineDialog.showOfflineDialog(step, "请填写6-16位密码", DisplayHelper.getDisplay(step));
        } else if (PasswordUtils.isTooSimple(step.pwdInput.getText().toString())) {
            OfflineDialog.showOfflineDialog(step, "您输入的密码过于简单，\n请重新输入。",
                    DisplayHelper.getDisplay(step));
            // A too-simple password is cleared and focus returns to the field, with scheduleShake
            // called with "open".
            step.pwdInput.setText("");
            step.pwdInput.requestFocus();
            step.pwdInput.setCursorVisible(true);
            step.scheduleShake(step.pwdInput,"open");
        } else if (PasswordUtils
                .collapseRepeats(1, step.pwdInput
                        .getText().toString()).equals(
                        step.pwdInput.getText()
                                .toString()
                                .substring(0, 1))) {
            OfflineDialog.showOfflineDialog(step,
                    "您输入的密码过于简单，\n请重新输入。",
                    DisplayHelper.getDisplay(step));
            // Reached when collapseRepeats(1, password) equals the first character; substring(0,
            // 1) cannot fail here since the length is at least 6.
            step.pwdInput.setText("");
            step.pwdInput.requestFocus();
            step.pwdInput.setCursorVisible(true);
            step.scheduleShake(step.pwdInput,"open");
        } else {
            // The phone and mCode extras go to login_name and check_code; the password is sent as
            // typed.
            RequestParams params = new RequestParams();
            params.put("login_name",
                    step.intent.getStringExtra("phone"));
            params.put("password", step.pwdInput
                    .getText().toString());
            params.put("check_code",
                    step.intent.getStringExtra("mCode"));
            params.put("version", "2.1.2");
            HttpHelper.post(step, "https://api.housing.example/user/reg",
                    params, "处理中...", new RegisterResponseCallback(this));

        }
    }
}
