/*
 * Keeps the FastLogin get-code button in step with the phone field: it is blue and clickable only
 * when the text is exactly 11 characters and no countdown flag is pending. The phone clear button
 * is shown for any non-empty text.
 */
package com.dordezo.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dordezo.main.R;

final class PhoneTextWatcher implements TextWatcher {
    final FastLogin login;

    PhoneTextWatcher(FastLogin fastLogin) {
        this.login = fastLogin;
    }

    public final void afterTextChanged(Editable s) {
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Runs on every edit, so the button state always matches the current length.
     */
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // INVISIBLE keeps the clear icon's space in the layout.
        if (TextUtils.isEmpty(s)) {
            this.login.getCodeButton.setClickable(false);
            this.login.getCodeButton.setBackground(this.login.getResources().getDrawable(R.drawable.get_code));
            // Emptying the field also restores the hint.
            this.login.phoneInput.setHint("请输入手机号");
            this.login.phoneClearButton.setVisibility(View.INVISIBLE);
        } else {
            if (s.length() == 11) {
                // A countdown has just run: keep the button disabled this time and reset the flag
                if (this.login.codeCountingDown) {
                    this.login.getCodeButton.setClickable(false);
                    this.login.getCodeButton.setBackground(this.login.getResources().getDrawable(R.drawable.get_code));
                    // Clearing the flag lets the next edit that reaches 11 characters enable the
                    // button, even while the timer still runs, until the next tick sets the flag
                    // again.
                    this.login.codeCountingDown = false;
                } else {
                    this.login.getCodeButton.setClickable(true);
                    this.login.getCodeButton.setBackground(this.login.getResources().getDrawable(R.drawable.get_code_blue));
                }
            } else {
                // Lengths other than 11, such as 10 or 12, grey and disable the button.
                this.login.getCodeButton.setClickable(false);
                this.login.getCodeButton.setBackground(this.login.getResources().getDrawable(R.drawable.get_code));
            }
            // Any non-empty text shows the clear icon.
            this.login.phoneClearButton.setVisibility(View.VISIBLE);
            // The pressed-state clear image is set again on every non-empty edit.
            this.login.phoneClearButton.setImageDrawable(this.login.getResources().getDrawable(R.drawable.search_clear_pressed));
        }
    }
}
