/*
 * Input filter for the registration password field that drops a typed space, plus, minus or colon
 * and any inserted text that PasswordUtils.containsIllegalChars flags; returning null keeps other
 * input unchanged.
 */
package com.dordezo.fragment;

import android.text.InputFilter;
import android.text.Spanned;

import com.dordezo.utils.PasswordUtils;

final class RegisterInputFilter implements InputFilter {

    final UserRegisterStep3 step;

    RegisterInputFilter(UserRegisterStep3 fragment) {
        step = fragment;
    }

    public final CharSequence filter(CharSequence sequence, int start,
                                     int end, Spanned dest, int dstart, int dend) {
        // The equality tests match only a lone character; for "-" the replace gives "", so nothing
        // is inserted, while pasted text containing these signs reaches the illegal-character
        // test.
        if (sequence.toString().equals(" ")) {
            return sequence
                    .toString()
                    .replace(" ", "")
                    .toString();
        } else if (sequence.toString().equals("+")) {
            return sequence
                    .toString()
                    .replace("+", "")
                    .toString();
        } else if (sequence.toString().equals("-")) {
            return sequence
                    .toString()
                    .replace("-", "")
                    .toString();
        } else if (sequence.toString().equals(":")) {
            return sequence
                    .toString()
                    .replace(":", "")
                    .toString();
        } else if (PasswordUtils
                .containsIllegalChars(sequence.toString())) {
            // Replacing the text with itself always gives an empty string, discarding the whole
            // inserted chunk.
            return sequence
                    .toString()
                    .replace(
                            sequence.toString(),
                            "")
                    .toString();
        } else {
            return null;
        }
    }
}
