/*
 * Empties ModifyPwd's old-password field when its clear button is tapped, leaving the other two
 * fields untouched.
 */
package com.dordezo.fragment;

import android.view.View;

final class OldClearListener implements View.OnClickListener {

    final ModifyPwd owner;

    OldClearListener(ModifyPwd owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.oldPwdInput.setText("");
    }
}
