/*
 * Click handler that empties the confirmation password field surePwdInput on the ModifyPwd screen
 * given to its constructor.
 */
package com.dordezo.fragment;

import android.view.View;

final class ClearConfirmPwdListener implements View.OnClickListener {

    final ModifyPwd modifyPwd;

    ClearConfirmPwdListener(ModifyPwd activity) {
        modifyPwd = activity;
    }

    @Override
    public final void onClick(View v) {
        modifyPwd.surePwdInput.setText("");
    }
}
