/*
 * Click handler that empties the password field pwdInput on the UserRegisterStep3 screen given to
 * its constructor.
 */
package com.dordezo.fragment;

import android.view.View;

final class ClearPasswordListener implements View.OnClickListener {

    final UserRegisterStep3 step;

    ClearPasswordListener(UserRegisterStep3 fragment) {
        step = fragment;
    }

    @Override
    public final void onClick(View v) {
        step.pwdInput.setText("");
    }
}
