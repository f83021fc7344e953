/*
 * Keeps the phone field's clear button in step with its text. Empty text hides the button and sets
 * the hint again, and any text shows it with the pressed clear icon. Only onTextChanged has a
 * body.
 */
package com.dordezo.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dordezo.main.R;

final class RegisterStep1PhoneWatcher implements TextWatcher {

	final UserRegisterStep1 step;

	RegisterStep1PhoneWatcher(UserRegisterStep1 step2) {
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
	public final void onTextChanged(CharSequence name, int start, int before,
			int count) {
		if (TextUtils.isEmpty(name)) {
			step.telInput.setHint("请输入手机号码");
			step.clearBtn.setVisibility(View.INVISIBLE);
		} else {
			step.clearBtn.setVisibility(View.VISIBLE);
			step.clearBtn.setImageDrawable(step.getResources().getDrawable(R.drawable.search_clear_pressed));
		}
	}
}
