/*
 * Keeps FastLogin's verification-code field in step with its clear button: on each text change,
 * empty text restores the input's hint and hides the button, and any other text shows the button
 * with its pressed clear icon.
 */
package com.dordezo.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dordezo.main.R;

final class CodeWatcher implements TextWatcher {
    final FastLogin login;

    CodeWatcher(FastLogin fastLogin) {
        this.login = fastLogin;
    }

    public final void afterTextChanged(Editable s) {
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // TextUtils.isEmpty treats null as empty too; INVISIBLE hides the button but keeps its
        // layout space.
        if (TextUtils.isEmpty(s)) {
            this.login.codeInput.setHint("请输入验证码");
            this.login.codeClearButton.setVisibility(View.INVISIBLE);
        } else {
            this.login.codeClearButton.setVisibility(View.VISIBLE);
            this.login.codeClearButton.setImageDrawable(this.login.getResources().getDrawable(R.drawable.search_clear_pressed));
        }
    }
}
