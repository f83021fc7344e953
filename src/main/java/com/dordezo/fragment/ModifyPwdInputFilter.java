/*
 * Input filter for the ModifyPwd password fields that rejects a typed space, plus, minus or colon
 * and any inserted text that PasswordUtils.containsIllegalChars flags. Following the InputFilter
 * contract, returning an empty string drops the insertion and returning null keeps it unchanged.
 */
package com.dordezo.fragment;

import android.text.InputFilter;
import android.text.Spanned;

import com.dordezo.utils.PasswordUtils;

final class ModifyPwdInputFilter implements InputFilter {

    final ModifyPwd modifyPwd;

    ModifyPwdInputFilter(ModifyPwd activity) {
        modifyPwd = activity;
    }

    public final CharSequence filter(CharSequence sequence, int start,
                                     int end, Spanned dest, int dstart, int dend) {
        // Each check compares the whole inserted text, so these four branches catch only a single
        // character typed alone; replacing it in itself gives "", e.g. "+" becomes "". A pasted "a
        // b" falls through to the illegal-character test.
        if (sequence.toString().equals(" ")) {
            return sequence
                    .toString()
                    .replace(
                            " ",
                            "")
                    .toString();
        } else if (sequence.toString().equals(
                "+")) {
            return sequence
                    .toString()
                    .replace(
                            "+",
                            "")
                    .toString();
        } else if (sequence.toString().equals(
                "-")) {
            return sequence
                    .toString()
                    .replace(
                            "-",
                            "")
                    .toString();
        } else if (sequence.toString().equals(
                ":")) {
            return sequence
                    .toString()
                    .replace(
                            ":",
                            "")
                    .toString();
        } else if (PasswordUtils
                .containsIllegalChars(sequence.toString())) {
            // Replacing the text with itself always gives an empty string, so the whole inserted
            // chunk is discarded, not only its flagged characters.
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
