/*
 * Shows or hides the clear button of the verification code field as its text changes. Empty text
 * hides the button and resets the hint, and any text shows it with the pressed clear icon. The
 * before and after callbacks do nothing.
 */
package com.dordezo.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dordezo.main.R;

final class RegisterStep2CodeWatcher implements TextWatcher {

	final UserRegisterStep2 step;

	RegisterStep2CodeWatcher(UserRegisterStep2 step2) {
		this.step = step2;
	}

	@Override
	public final void afterTextChanged(Editable arg0) {

	}

	@Override
	public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
	}

	@Override
	public final void onTextChanged(CharSequence code, int start, int before,
			int count) {
		if (TextUtils.isEmpty(code)) {
			step.codeInput.setHint("输入验证码");
			step.clearBtn.setVisibility(View.INVISIBLE);
		} else {
			step.clearBtn.setVisibility(View.VISIBLE);
			step.clearBtn.setImageDrawable(step.getResources().getDrawable(R.drawable.search_clear_pressed));
		}
	}
}
