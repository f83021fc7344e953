/*
 * Validates the old, new and confirmation password fields of ModifyPwd when submit is clicked and,
 * if all checks pass, posts a password change request. Checks run in a fixed order and the first
 * failure shows a dialog and stops. The launch intent's "simple" extra chooses between the request
 * keyed by the phone extra and the one keyed by the app's uid; each reply goes to its own
 * callback.
 */
package com.dordezo.fragment;

import android.text.TextUtils;
import android.view.View;

import com.dordezo.utils.DisplayHelper;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.OfflineDialog;
import com.dordezo.utils.PasswordUtils;
import com.loopj.android.http.RequestParams;

final class ModifyPwdSubmitListener implements View.OnClickListener {

    final ModifyPwd modifyPwd;

    ModifyPwdSubmitListener(ModifyPwd activity) {
        modifyPwd = activity;
    }


    @Override
    public final void onClick(View v) {
        // Cursors and clear buttons are hidden first on every click, whether or not validation
        // passes.
        modifyPwd.oldPwdInput.setCursorVisible(false);
        modifyPwd.newPwdInput.setCursorVisible(false);
        modifyPwd.surePwdInput.setCursorVisible(false);
        modifyPwd.oldClearBtn.setVisibility(View.INVISIBLE);
        modifyPwd.newClearBtn.setVisibility(View.INVISIBLE);
        modifyPwd.sureClearBtn.setVisibility(View.INVISIBLE);
        // Empty checks follow field order, so with all three fields empty only the old-password
        // layout shakes and only its message shows.
        if (TextUtils.isEmpty(modifyPwd.oldPwdInput.getText()
                .toString())) {
            modifyPwd.oldLayout.startAnimation(ModifyPwd
                    .createShakeAnimation(5));
            OfflineDialog.showOfflineDialog(modifyPwd, "请填写密码", DisplayHelper.getDisplay(modifyPwd));
        } else if (TextUtils.isEmpty(modifyPwd.newPwdInput.getText()
                .toString())) {
            modifyPwd.newLayout.startAnimation(ModifyPwd
                    .createShakeAnimation(5));
            OfflineDialog.showOfflineDialog(modifyPwd, "请填写6-16位新密码", DisplayHelper.getDisplay(modifyPwd));
        } else if (TextUtils.isEmpty(modifyPwd.surePwdInput.getText()
                .toString())) {
            modifyPwd.sureLayout.startAnimation(ModifyPwd
                    .createShakeAnimation(5));
            OfflineDialog.showOfflineDialog(modifyPwd, "请再次填写您的新密码", DisplayHelper.getDisplay(modifyPwd));
        } else if (modifyPwd.newPwdInput.getText().toString().length() < 6) {
            OfflineDialog.showOfflineDialog(modifyPwd, "为了您的账号安全，密码不得低于6位，请重新输入。",
                    DisplayHelper.getDisplay(modifyPwd));
        } else if (PasswordUtils
                .isTooSimple(modifyPwd.newPwdInput.getText().toString())) {
            OfflineDialog.showOfflineDialog(modifyPwd, "您的密码过于简单，为了您的账号安全，请重新输入。",
                    DisplayHelper.getDisplay(modifyPwd));
            // After a too-simple password all three fields are cleared and input restarts at the
            // old-password field.
            modifyPwd.oldPwdInput.setText("");
            modifyPwd.newPwdInput.setText("");
            modifyPwd.surePwdInput.setText("");
            modifyPwd.oldPwdInput.requestFocus();
            modifyPwd.oldPwdInput.setCursorVisible(true);
            modifyPwd.scheduleShake(modifyPwd.oldPwdInput,"open");
       } else if (PasswordUtils
                .collapseRepeats(1, modifyPwd.newPwdInput.getText().toString())
                .equals(modifyPwd.newPwdInput.getText().toString()
                        .substring(0, 1))) {
            // Reached when collapseRepeats(1, newPassword) equals the new password's first
            // character; substring(0, 1) cannot fail because the length is already at least 6.
            OfflineDialog.showOfflineDialog(modifyPwd, "您的密码过于简单，为了您的账号安全，请重新输入。",
                    DisplayHelper.getDisplay(modifyPwd));
            modifyPwd.oldPwdInput.setText("");
            modifyPwd.newPwdInput.setText("");
            modifyPwd.surePwdInput.setText("");
            modifyPwd.oldPwdInput.requestFocus();
            modifyPwd.oldPwdInput.setCursorVisible(true);
            modifyPwd.scheduleShake(modifyPwd.oldPwdInput,"open");
        } else if (!(modifyPwd.surePwdInput.getText().toString())
                .equals(modifyPwd.newPwdInput.getText().toString())) {
            // The confirmation is compared only after the new password has passed every strength
            // check; a mismatch clears just the new and confirmation fields and keeps the old
            // password.
            OfflineDialog.showOfflineDialog(modifyPwd, "两次输入的密码不一致，\n请重新输入。",
                    DisplayHelper.getDisplay(modifyPwd));
            modifyPwd.newPwdInput.setText("");
            modifyPwd.surePwdInput.setText("");
            modifyPwd.newPwdInput.requestFocus();
            modifyPwd.newPwdInput.setCursorVisible(true);
            modifyPwd.surePwdInput.setCursorVisible(true);
        } else if (!TextUtils.isEmpty(modifyPwd.intent.getStringExtra("simple"))) {
            // A non-empty "simple" extra with any value other than "simple" sends no request.
            if (modifyPwd.intent.getStringExtra("simple").equals("simple")) {
                // Request keyed by the phone extra as login_name, carrying both the old and new
                // passwords as typed.
                RequestParams params = new RequestParams();
                params.put("login_name",
                        modifyPwd.intent.getStringExtra("phone"));
                params.put("oldpwd",
                        modifyPwd.oldPwdInput.getText().toString());
                params.put("newpwd", modifyPwd.newPwdInput
                        .getText().toString());
                HttpHelper.post(modifyPwd, "https://api.housing.example/user/NologinChangePwd", params, "处理中...",
                        new NologinPwdChangeCallback(this));
            }
        } else {
            // Request keyed by the app's uid, with the old and new passwords under pwd and pwdNew.
            RequestParams requestParams = new RequestParams();
            requestParams.put("uid", modifyPwd.app.getUid());
            requestParams
                    .put("pwd", modifyPwd.oldPwdInput.getText()
                            .toString());
            requestParams.put("pwdNew", modifyPwd.newPwdInput
                    .getText().toString());
            requestParams.put("version", "2.1.2");
            HttpHelper.post(modifyPwd, "https://api.housing.example/user/changePwd", requestParams,
                    "处理中...", new PwdChangeCallback(this));
        }
    }
}
