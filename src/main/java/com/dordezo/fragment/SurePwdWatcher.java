/*
 * Keeps ModifyPwd's confirm-password clear button in step with that field. The button is hidden
 * and the hint reset when the field is empty; any text shows the button with the pressed clear
 * icon.
 */
package com.dordezo.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dordezo.main.R;

final class SurePwdWatcher implements TextWatcher {

    final ModifyPwd owner;

    SurePwdWatcher(ModifyPwd owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence s,
                              int start, int before, int count) {
        // Unlike NewPwdWatcher, no strength grading is done for this field, and afterTextChanged
        // is empty.
        if (TextUtils.isEmpty(s)) {
            this.owner.surePwdInput.setHint("确认新密码");
            this.owner.sureClearBtn.setVisibility(View.INVISIBLE);
        } else {
            this.owner.sureClearBtn.setVisibility(View.VISIBLE);
            this.owner.sureClearBtn.setImageDrawable(this.owner.getResources().getDrawable(R.drawable.search_clear_pressed));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s,
                                  int start, int count, int after) {
    }

}
