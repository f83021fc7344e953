/*
 * Click handler that makes the cursor of the UserRegisterStep3 password field visible.
 */
package com.dordezo.fragment;

import android.view.View;

final class ShowCursorListener implements View.OnClickListener {

    final UserRegisterStep3 step;

    ShowCursorListener(UserRegisterStep3 fragment) {
        step = fragment;
    }

    @Override
    public final void onClick(View v) {
        step.pwdInput.setCursorVisible(true);
    }
}
