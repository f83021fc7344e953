/*
 * Shows or removes the trailing clear drawable on the Login screen's user-name input as its text
 * turns non-empty or empty.
 */
package com.dordezo.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class ClearIconTextWatcher implements TextWatcher {
    final Login login;
    // True while the clear icon is not shown on the input
    private boolean iconHidden;

    ClearIconTextWatcher(Login login2) {
        this.login = login2;
        this.iconHidden = true;
    }

    /**
     * Drawables are only changed when the state flips, so typing "a" then "ab" sets the icon once,
     * and deleting back to "" removes it once.
     */
    public final void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            if (!this.iconHidden) {
                this.login.userNameInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                this.iconHidden = true;
            }
        } else if (this.iconHidden) {
            // The clear drawable comes from Login and takes the end slot; start, top and bottom
            // stay empty.
            this.login.userNameInput.setCompoundDrawablesWithIntrinsicBounds(null, null, this.login.clearDrawable, null);
            this.iconHidden = false;
        }
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
