package com.dordezo.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.dordezo.main.R;

/**
 * 输入框文本改变事件
 * Shows the code field's clear icon only while the field has text.
 * (FastLogin; on the dialog a full 6-digit code closes the keyboard instead.)
 */
final class CodeTextWatcher implements TextWatcher {

	final FastAndLoginDialog dialog;
    final FastLogin login;

	CodeTextWatcher(FastAndLoginDialog dialog) {
		this.dialog = dialog;
		this.login = null;
	}

    CodeTextWatcher(FastLogin fastLogin) {
        this.login = fastLogin;
        this.dialog = null;
    }

	public final void afterTextChanged(Editable arg0) {
		if (dialog != null && arg0.length() == 6) {
			dialog.postDelayedInput(dialog.codeInput, "close");
		}
	}

	public final void beforeTextChanged(CharSequence arg0, int arg1,
			int arg2, int arg3) {
	}

	public final void onTextChanged(CharSequence arg0, int arg1,
			int arg2, int arg3) {
		if (login != null) {
			onCodeChanged(arg0);
		} else if (arg0.length() == 6) {
			dialog.postDelayedInput(dialog.codeInput, "close");
		}
		
	}

    private void onCodeChanged(CharSequence s) {
        if (TextUtils.isEmpty(s)) {
            // Empty input restores the hint and hides the icon with INVISIBLE (4), which keeps its
            // layout space.
            this.login.codeInput.setHint("请输入验证码");
            this.login.codeClearButton.setVisibility(4);
        } else {
            // 0 is VISIBLE.
            this.login.codeClearButton.setVisibility(0);
            this.login.codeClearButton.setImageDrawable(this.login.getResources().getDrawable(R.drawable.search_clear_pressed));
        }
    }
}
