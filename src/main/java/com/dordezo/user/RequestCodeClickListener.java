/*
 * Passes a get-code click to the static FastLogin.requestVerifyCode, along with the screen it was
 * built with.
 */
package com.dordezo.user;

import android.view.View;
import android.view.View.OnClickListener;

final class RequestCodeClickListener implements OnClickListener {
    final FastLogin login;

    RequestCodeClickListener(FastLogin fastLogin) {
        this.login = fastLogin;
    }

    public final void onClick(View v) {
        FastLogin.requestVerifyCode(this.login);
    }
}
