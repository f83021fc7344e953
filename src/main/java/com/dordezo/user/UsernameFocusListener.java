/*
 * Runs on both focus gain and loss, since the focus flag is ignored. It removes the password clear
 * icon, moves the visible cursor to the user-name field, and shows that field's clear icon when it
 * has text.
 */
package com.dordezo.user;

import android.text.TextUtils;
import android.view.View;

/**
 * 用户名获取焦点事件
 * 
 */
final class UsernameFocusListener implements View.OnFocusChangeListener {

	final Login login;

	UsernameFocusListener(Login login) {
		this.login = login;
	}

	public final void onFocusChange(View arg0, boolean arg1) {
		login.pwdInput.setCompoundDrawablesWithIntrinsicBounds(null, null,
				null, null);
		login.userNameInput.setCursorVisible(true);
		login.pwdInput.setCursorVisible(false);
		if (!TextUtils.isEmpty(login.userNameInput
				.getText().toString())) {
			login.userNameInput
					.setCompoundDrawablesWithIntrinsicBounds(
							null,
							null,
							login.clearDrawable,
							null);
		}
	}
}
