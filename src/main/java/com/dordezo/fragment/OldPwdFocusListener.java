/*
 * Makes the old-password field's clear button the only one shown and makes its cursor visible.
 */
package com.dordezo.fragment;

import android.view.View;

final class OldPwdFocusListener implements View.OnFocusChangeListener {

    final ModifyPwd owner;

    OldPwdFocusListener(ModifyPwd owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is ignored, so these changes run both on gaining and on losing focus.
        this.owner.oldPwdInput.setCursorVisible(true);
        this.owner.oldClearBtn.setVisibility(View.VISIBLE);
        this.owner.newClearBtn.setVisibility(View.INVISIBLE);
        this.owner.sureClearBtn.setVisibility(View.INVISIBLE);
    }
}
