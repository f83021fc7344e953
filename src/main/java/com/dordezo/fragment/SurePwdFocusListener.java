/*
 * Makes the confirm field's clear button the only one shown and makes its cursor visible.
 */
package com.dordezo.fragment;

import android.view.View;

final class SurePwdFocusListener implements View.OnFocusChangeListener {
    final ModifyPwd owner;

    SurePwdFocusListener(ModifyPwd owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is ignored, so these changes also run when focus leaves this field.
        this.owner.surePwdInput.setCursorVisible(true);
        this.owner.oldClearBtn.setVisibility(View.INVISIBLE);
        this.owner.newClearBtn.setVisibility(View.INVISIBLE);
        this.owner.sureClearBtn.setVisibility(View.VISIBLE);
    }
}
