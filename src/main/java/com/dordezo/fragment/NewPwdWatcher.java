/*
 * Watches ModifyPwd's new-password field, toggling its clear button and grading the text into one
 * of three strength images. onTextChanged and afterTextChanged repeat the same grading. Only
 * afterTextChanged hides the image again once the text drops below six characters.
 */
package com.dordezo.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.utils.PasswordUtils;

final class NewPwdWatcher implements TextWatcher {
    final ModifyPwd owner;

    NewPwdWatcher(ModifyPwd owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence s,
                              int start, int before, int count) {
        // Empty text hides only the clear button. The strength image is hidden by
        // afterTextChanged, which runs after this for the same edit.
        if (TextUtils.isEmpty(s)) {
            this.owner.newPwdInput.setHint("新密码由6-16位字符组成");
            this.owner.newClearBtn.setVisibility(View.INVISIBLE);
        } else {
            this.owner.newClearBtn.setVisibility(View.VISIBLE);
            this.owner.newClearBtn.setImageDrawable(this.owner.getResources().getDrawable(R.drawable.search_clear_pressed));
            // Grading starts at six characters, matching the lower bound named in the hint.
            if (s.length() >= 6) {
                // The groups are tried in the order weak, in, strong, and the first match wins. If
                // no check matches, the image keeps whatever it showed before.
                if (PasswordUtils.isOnlyDigits(s.toString()) || PasswordUtils.isOnlyLetters(s.toString()) || PasswordUtils.isOnlySymbols(s.toString())) {
                    this.owner.judgeImage.setVisibility(View.VISIBLE);
                    this.owner.judgeImage.setImageDrawable(this.owner.getResources().getDrawable(R.drawable.weak));
                } else if (PasswordUtils.isDigitsAndLetters(s.toString()) || PasswordUtils.isLettersAndSymbols(s.toString()) || PasswordUtils.isDigitsAndSymbols(s.toString())) {
                    this.owner.judgeImage.setVisibility(View.VISIBLE);
                    this.owner.judgeImage.setImageDrawable(this.owner.getResources().getDrawable(R.drawable.in));
                } else if (PasswordUtils.isStrong(s.toString())) {
                    this.owner.judgeImage.setVisibility(View.VISIBLE);
                    this.owner.judgeImage.setImageDrawable(this.owner.getResources().getDrawable(R.drawable.strong));
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: "abc12" has 5 characters and hides the image; typing "3" makes 6, and grading
        // begins.
        if (s.length() >= 6) {
            if (PasswordUtils.isOnlyDigits(s.toString()) || PasswordUtils.isOnlyLetters(s.toString()) || PasswordUtils.isOnlySymbols(s.toString())) {
                this.owner.judgeImage.setVisibility(View.VISIBLE);
                this.owner.judgeImage.setImageDrawable(this.owner.getResources().getDrawable(R.drawable.weak));
            } else if (PasswordUtils.isDigitsAndLetters(s.toString()) || PasswordUtils.isLettersAndSymbols(s.toString()) || PasswordUtils.isDigitsAndSymbols(s.toString())) {
                this.owner.judgeImage.setVisibility(View.VISIBLE);
                this.owner.judgeImage.setImageDrawable(this.owner.getResources().getDrawable(R.drawable.in));
            } else if (PasswordUtils.isStrong(s.toString())) {
                this.owner.judgeImage.setVisibility(View.VISIBLE);
                this.owner.judgeImage.setImageDrawable(this.owner.getResources().getDrawable(R.drawable.strong));
            }
        } else {
            // Below six characters, including empty, the image is hidden, which onTextChanged
            // never does.
            this.owner.judgeImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s,
                                  int start, int count, int after) {
    }
}
