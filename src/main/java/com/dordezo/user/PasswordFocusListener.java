/*
 * Runs on both focus gain and loss, since the focus flag is ignored. It removes the user-name
 * clear icon, moves the visible cursor to the password field, and shows the password clear icon
 * when that field has text.
 */
package com.dordezo.user;

import android.text.TextUtils;
import android.view.View;

/**
 * 密码框获取焦点事件
 * 
 */
final class PasswordFocusListener implements View.OnFocusChangeListener {

	final Login login;

	PasswordFocusListener(Login login) {
		this.login = login;
	}

	public final void onFocusChange(View arg0, boolean arg1) {
		login.userNameInput
				.setCompoundDrawablesWithIntrinsicBounds(null,
						null, null, null);
		login.userNameInput.setCursorVisible(false);
		login.pwdInput.setCursorVisible(true);
		if (!TextUtils.isEmpty(login.pwdInput
				.getText().toString())) {
			login.pwdInput
					.setCompoundDrawablesWithIntrinsicBounds(
							null,
							null,
							login.clearDrawableAlt,
							null);
		}
	}
}
