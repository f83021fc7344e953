/*
 * Submits the login form. When the user name is non-empty and the trimmed password is non-empty,
 * it posts login_name, password and version to the login endpoint, with a LoginHandler for the
 * reply. Otherwise it shakes the first empty field.
 */
package com.dordezo.user;

import android.text.TextUtils;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.dordezo.utils.HttpHelper;

/**
 * 提交登录事件
 * 
 */
final class LoginSubmitClickListener implements android.view.View.OnClickListener {

	final Login login;
	
	LoginSubmitClickListener(Login login) {
		this.login = login;
	}

	public final void onClick(View arg0) {
		login.userNameInput.setCompoundDrawablesWithIntrinsicBounds(
				null, null, null, null);
		login.pwdInput.setCompoundDrawablesWithIntrinsicBounds(null,
				null, null, null);
		// The trim applies only to this check. A password of only spaces counts as empty, but a
		// password with spaces around it is sent untrimmed.
		if (!TextUtils.isEmpty(login.userNameInput.getText()) && !TextUtils.isEmpty(login.pwdInput.getText()
				.toString().trim())) {
			RequestParams params = new RequestParams();
			params.put("login_name", login.userNameInput.getText()
					.toString());
			params.put("password",
					login.pwdInput.getText().toString());
			params.put("version", "2.1.2");
			HttpHelper.request("https://api.app.example/user/login",
					params, new LoginHandler(this));
		} else if (TextUtils.isEmpty(login.userNameInput.getText())) {
			// An empty user name is reported first, even when the password is also empty.
			login.userNameInput.startAnimation(Login.createShakeAnimation(5));
		} else {
			// Reached when a user name is present but the password is empty or whitespace only.
			login.pwdInput.startAnimation(Login.createShakeAnimation(5));
		}
	}
}
