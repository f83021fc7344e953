/*
 * Keeps the UserRegisterStep3 password field's clear button and strength image in step with its
 * text. onTextChanged sets the hint and clear button and, from 6 characters, the strength image;
 * afterTextChanged repeats that classification and hides the image below 6 characters, which
 * onTextChanged does not. The strength check picks the weak, in or strong drawable from
 * PasswordUtils tests.
 */
package com.dordezo.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.utils.PasswordUtils;

final class PasswordStrengthWatcher2 implements TextWatcher {

    final UserRegisterStep3 step;

    PasswordStrengthWatcher2(UserRegisterStep3 step) {
        this.step = step;
    }

    public final void afterTextChanged(final Editable editable) {
        // The tests run in order and the first true one wins, so text passing both a single-type
        // test and a mixed test shows the weak image; if none is true the image keeps its previous
        // state.
        if (editable.length() >= 6) {
            if (PasswordUtils.isAllDigits(editable.toString()) || PasswordUtils.isAllLetters(editable.toString()) || PasswordUtils.isAllSymbols(editable.toString())) {
                step.judgeImage.setVisibility(View.VISIBLE);
                step.judgeImage.setImageDrawable(step.getResources().getDrawable(R.drawable.weak));
            } else if (PasswordUtils.isDigitsAndLetters(editable.toString()) || PasswordUtils.isLettersAndSymbols(editable.toString()) || PasswordUtils.isDigitsAndSymbols(editable.toString())) {
                step.judgeImage.setVisibility(View.VISIBLE);
                step.judgeImage.setImageDrawable(step.getResources().getDrawable(R.drawable.in));
            } else if (PasswordUtils.hasAllCharTypes(editable.toString())) {
                step.judgeImage.setVisibility(View.VISIBLE);
                step.judgeImage.setImageDrawable(step.getResources().getDrawable(R.drawable.strong));
            }
        } else {
            // Hides the image for text shorter than 6 characters, e.g. after deleting down from 6
            // to 5 characters.
            step.judgeImage.setVisibility(View.INVISIBLE);
        }

    }

    public final void beforeTextChanged(CharSequence s, int start, int count,
                                        int after) {

    }

    public final void onTextChanged(CharSequence s, int start,
                                    int before, int count) {
        // On empty text the hint is set again and the clear button is hidden; any non-empty text
        // shows it with the pressed icon.
        if (TextUtils.isEmpty(s)) {
            step.pwdInput.setHint("由6-16位字母、数字或符号组成");
            step.clearBtn.setVisibility(View.INVISIBLE);
        } else {
            step.clearBtn.setVisibility(View.VISIBLE);
            step.clearBtn.setImageDrawable(step.getResources().getDrawable(R.drawable.search_clear_pressed));
            if (s.length() >= 6) {
                if (PasswordUtils.isAllDigits(s.toString()) || PasswordUtils.isAllLetters(s.toString()) || PasswordUtils.isAllSymbols(s.toString())) {
                    step.judgeImage.setVisibility(View.VISIBLE);
                    step.judgeImage.setImageDrawable(step.getResources().getDrawable(R.drawable.weak));
                } else if (PasswordUtils.isDigitsAndLetters(s.toString()) || PasswordUtils.isLettersAndSymbols(s.toString()) || PasswordUtils.isDigitsAndSymbols(s.toString())) {
                    step.judgeImage.setVisibility(View.VISIBLE);
                    step.judgeImage.setImageDrawable(step.getResources().getDrawable(R.drawable.in));
                } else if (PasswordUtils.hasAllCharTypes(s.toString())) {
                    step.judgeImage.setVisibility(View.VISIBLE);
                    step.judgeImage.setImageDrawable(step.getResources().getDrawable(R.drawable.strong));
                }
            }
        }
    }

}
