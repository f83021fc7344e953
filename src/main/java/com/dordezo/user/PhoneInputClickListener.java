/*
 * Shows the phone field's cursor on click, bringing it back after a submit has hidden it.
 */
package com.dordezo.user;

import android.view.View;
import android.view.View.OnClickListener;

final class PhoneInputClickListener implements OnClickListener {
    final FastLogin login;

    PhoneInputClickListener(FastLogin fastLogin) {
        this.login = fastLogin;
    }

    public final void onClick(View v) {
        this.login.phoneInput.setCursorVisible(true);
    }
}
