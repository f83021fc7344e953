/*
 * On any focus change of the phone field, shows its cursor and swaps the visible clear button from
 * code to phone.
 */
package com.dordezo.user;

import android.view.View;
import android.view.View.OnFocusChangeListener;

final class PhoneFocusChangeListener implements OnFocusChangeListener {
    final FastLogin login;

    PhoneFocusChangeListener(FastLogin fastLogin) {
        this.login = fastLogin;
    }

    /**
     * hasFocus is not read, so losing focus runs the same steps.
     */
    public final void onFocusChange(View v, boolean hasFocus) {
        this.login.phoneInput.setCursorVisible(true);
        this.login.phoneClearButton.setVisibility(View.VISIBLE);
        this.login.codeClearButton.setVisibility(View.INVISIBLE);
    }
}
