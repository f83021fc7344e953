/*
 * Clears the verification-code field of the FastLogin screen it was built with; every click
 * empties it.
 */
package com.dordezo.user;

import android.view.View;
import android.view.View.OnClickListener;

final class ClearCodeClickListener implements OnClickListener {
    final FastLogin login;

    ClearCodeClickListener(FastLogin fastLogin) {
        this.login = fastLogin;
    }

    public final void onClick(View v) {
        this.login.codeInput.setText("");
    }
}
