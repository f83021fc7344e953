/*
 * Makes the new-password field's clear button the only one shown and makes its cursor visible.
 */
package com.dordezo.fragment;

import android.view.View;

final class NewPwdFocusListener implements View.OnFocusChangeListener {

    final ModifyPwd owner;

    NewPwdFocusListener(ModifyPwd owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is ignored, so the same changes also run when focus leaves this field.
        this.owner.newPwdInput.setCursorVisible(true);
        this.owner.oldClearBtn.setVisibility(View.INVISIBLE);
        this.owner.newClearBtn.setVisibility(View.VISIBLE);
        this.owner.sureClearBtn.setVisibility(View.INVISIBLE);
    }
}
