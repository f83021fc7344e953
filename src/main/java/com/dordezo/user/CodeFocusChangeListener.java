/*
 * On any focus change of the code field, shows its cursor and swaps the visible clear button from
 * phone to code.
 */
package com.dordezo.user;

import android.view.View;
import android.view.View.OnFocusChangeListener;

final class CodeFocusChangeListener implements OnFocusChangeListener {
    final FastLogin login;

    CodeFocusChangeListener(FastLogin fastLogin) {
        this.login = fastLogin;
    }

    /**
     * hasFocus is not read, so losing focus runs the same steps.
     */
    public final void onFocusChange(View v, boolean hasFocus) {
        this.login.codeInput.setCursorVisible(true);
        this.login.phoneClearButton.setVisibility(View.INVISIBLE);
        this.login.codeClearButton.setVisibility(View.VISIBLE);
    }
}
