/*
 * Shows the password clear icon while the field has text and removes it when the text becomes
 * empty. A flag makes the drawable change only when the text switches between empty and non-empty.
 */
package com.dordezo.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 密码文本改变事件
 * 
 */
final class PasswordClearWatcher implements TextWatcher {

	final Login login;
	/**
	 * Starts true to match a field with no icon. Only this watcher updates it, although the focus
	 * and click listeners change the same drawable directly.
	 */
	private boolean iconHidden;
	PasswordClearWatcher(Login login1) {
		login = login1;
		iconHidden = true;
	}

	public final void afterTextChanged(Editable arg0) {
		if (TextUtils.isEmpty(arg0)) {
			if (!iconHidden) {
				login.pwdInput
						.setCompoundDrawablesWithIntrinsicBounds(null,
								null, null, null);
				iconHidden = true;
			}
		} else {
			if (iconHidden) {
				login.pwdInput
						.setCompoundDrawablesWithIntrinsicBounds(null,
								null, login.clearDrawableAlt, null);
				iconHidden = false;
			}
		}
	}

	public final void beforeTextChanged(CharSequence arg0, int arg1,
			int arg2, int arg3) {
	}

	public final void onTextChanged(CharSequence arg0, int arg1,
			int arg2, int arg3) {
	}
}
