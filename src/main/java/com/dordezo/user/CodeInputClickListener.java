/*
 * Shows the code field's cursor on click, bringing it back after a submit has hidden it.
 */
package com.dordezo.user;

import android.view.View;
import android.view.View.OnClickListener;

final class CodeInputClickListener implements OnClickListener {
    final FastLogin login;

    CodeInputClickListener(FastLogin fastLogin) {
        this.login = fastLogin;
    }

    public final void onClick(View v) {
        this.login.codeInput.setCursorVisible(true);
    }
}
