/*
 * Keeps UserForgetStep1's clear button in step with the phone field. The button is hidden while
 * the field is empty and shows the pressed clear icon once it holds text.
 */
package com.dordezo.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dordezo.main.R;

final class Step1TelWatcher implements TextWatcher {
    final UserForgetStep1 owner;

    Step1TelWatcher(UserForgetStep1 owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {
        // The check runs on every change, so pasting, or deleting all the text at once, is covered
        // too. The hint is reset each time the field empties, and the other two callbacks are left
        // empty.
        if (TextUtils.isEmpty(s)) {
            this.owner.telInput.setHint("请输入手机号码");
            this.owner.clearBtn.setVisibility(View.INVISIBLE);
        } else {
            this.owner.clearBtn.setVisibility(View.VISIBLE);
            this.owner.clearBtn.setImageDrawable(this.owner
                    .getResources().getDrawable(
                            R.drawable.search_clear_pressed));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
