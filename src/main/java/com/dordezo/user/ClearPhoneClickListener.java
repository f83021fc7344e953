/*
 * Clears the phone field of the FastLogin screen it was built with; every click empties it.
 */
package com.dordezo.user;

import android.view.View;
import android.view.View.OnClickListener;

final class ClearPhoneClickListener implements OnClickListener {
    final FastLogin login;

    ClearPhoneClickListener(FastLogin fastLogin) {
        this.login = fastLogin;
    }

    public final void onClick(View v) {
        this.login.phoneInput.setText("");
    }
}
