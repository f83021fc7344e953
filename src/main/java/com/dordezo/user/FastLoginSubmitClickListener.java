/*
 * Validates the FastLogin phone and code fields on submit. When both pass, it posts them to the
 * quick-login endpoint behind a progress dialog and hands the reply to FastLoginResponseListener.
 */
package com.dordezo.user;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.DisplayHelper;
import com.dordezo.utils.OfflineDialog;
import com.loopj.android.http.RequestParams;

final class FastLoginSubmitClickListener implements OnClickListener {
    final FastLogin login;

    FastLoginSubmitClickListener(FastLogin fastLogin) {
        this.login = fastLogin;
    }

    public final void onClick(View v) {
        // Cursors and clear buttons are hidden first, whatever the outcome; the input click and
        // focus listeners bring them back.
        this.login.phoneInput.setCursorVisible(false);
        this.login.codeInput.setCursorVisible(false);
        this.login.phoneClearButton.setVisibility(View.INVISIBLE);
        this.login.codeClearButton.setVisibility(View.INVISIBLE);
        // The checks run in order and stop at the first failure: empty phone, empty code, phone
        // shorter than 11, code shorter than 6. Only the two empty cases also shake the field's
        // layout.
        if (TextUtils.isEmpty(this.login.phoneInput.getText().toString())) {
            this.login.phoneLayout.startAnimation(FastLogin.createShakeAnimation(5));
            OfflineDialog.showOfflineDialog(this.login, "请输入手机号", DisplayHelper.getDisplay(this.login));
        } else if (TextUtils.isEmpty(this.login.codeInput.getText().toString())) {
            this.login.codeLayout.startAnimation(FastLogin.createShakeAnimation(5));
            OfflineDialog.showOfflineDialog(this.login, "请输入验证码", DisplayHelper.getDisplay(this.login));
        } else if (this.login.phoneInput.getText().toString().length() < 11) {
            OfflineDialog.showOfflineDialog(this.login, "请输入正确的手机号", DisplayHelper.getDisplay(this.login));
        } else if (this.login.codeInput.getText().toString().length() < 6) {
            OfflineDialog.showOfflineDialog(this.login, "请输入6位验证码", DisplayHelper.getDisplay(this.login));
        } else {
            RequestParams params = new RequestParams();
            params.put("phone", this.login.phoneInput.getText().toString());
            params.put("code", this.login.codeInput.getText().toString());
            HttpHelper.postWithDialog(this.login, "https://api.housing.example/user/QuickLogin", params, "处理中...", new FastLoginResponseListener(this));
        }
    }
}
