/*
 * Shows the old-password cursor on every tap, independently of the focus listener, which also sets
 * it.
 */
package com.dordezo.fragment;

import android.view.View;

final class OldPwdClickListener implements View.OnClickListener {

    final ModifyPwd owner;

    OldPwdClickListener(ModifyPwd owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.oldPwdInput.setCursorVisible(true);
    }
}
