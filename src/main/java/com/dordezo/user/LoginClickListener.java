/*
 * Submit handler of FastAndLoginDialog, which works in one of two modes set by its loginMode
 * string. It first validates the phone field. In fastLogin mode it checks the code and posts to
 * the quick-login endpoint; in login mode it checks the password and posts to the password-login
 * endpoint. Replies go to QuickLoginResponseListener or LoginResponseListener, and a failed check
 * only shakes a layout, with no message.
 */
package com.dordezo.user;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.dordezo.utils.HttpHelper;
import com.loopj.android.http.RequestParams;

final class LoginClickListener implements OnClickListener {
    final FastAndLoginDialog dialog;

    LoginClickListener(FastAndLoginDialog fastAndLoginDialog) {
        this.dialog = fastAndLoginDialog;
    }

    public final void onClick(View v) {
        // The phone must be non-empty and at least 11 characters before either mode runs; a
        // 10-character number stops at the next check.
        if (TextUtils.isEmpty(this.dialog.telInput.getText().toString())) {
            this.dialog.telLayout.startAnimation(FastAndLoginDialog.createShakeAnimation(5));
        } else if (this.dialog.telInput.getText().toString().length() < 11) {
            this.dialog.telLayout.startAnimation(FastAndLoginDialog.createShakeAnimation(5));
        } else if (this.dialog.loginMode.equals("fastLogin")) {
            if (TextUtils.isEmpty(this.dialog.codeInput.getText().toString())) {
                this.dialog.codeLayout.startAnimation(FastAndLoginDialog.createShakeAnimation(5));
            } else if (this.dialog.codeInput.getText().toString().length() < 6) {
                this.dialog.codeLayout.startAnimation(FastAndLoginDialog.createShakeAnimation(5));
            } else {
                RequestParams params = new RequestParams();
                params.put("phone", this.dialog.telInput.getText().toString());
                params.put("code", this.dialog.codeInput.getText().toString());
                HttpHelper.postWithDialog(this.dialog, "https://api.housing.example/user/QuickLogin", params, "登录中...", new QuickLoginResponseListener(this));
            }
        } else if (this.dialog.loginMode.equals("login")) {
            if (TextUtils.isEmpty(this.dialog.pwdInput.getText().toString())) {
                this.dialog.codeLayout.startAnimation(FastAndLoginDialog.createShakeAnimation(5));
            } else {
                RequestParams rp = new RequestParams();
                rp.put("login_name", this.dialog.telInput.getText().toString());
                rp.put("password", this.dialog.pwdInput.getText().toString());
                // Besides login_name and password, the password request sends a fixed version
                // string.
                rp.put("version", "2.1.2");
                HttpHelper.postWithDialog(this.dialog, "https://api.housing.example/user/login", rp, "登录中...", new LoginResponseListener(this));
            }
        }
    }
}
