/*
 * Opens the first forgot-password screen, UserForgetStep1, from Login. It first strips the clear
 * icons from both inputs. It passes on a user name of exactly 11 characters, and the "code" and
 * "sellid" extras for the same code values the fast-login path uses. It then finishes Login with a
 * left slide.
 */
package com.dordezo.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dordezo.fragment.UserForgetStep1;
import com.dordezo.main.R;

/**
 * 忘记密码事件
 * 
 */
final class ForgetPwdClickListener implements View.OnClickListener {

	final Login login;

	ForgetPwdClickListener(Login login) {
		this.login = login;
	}

	public final void onClick(View arg0) {
		// Removes the clear icons that the focus listeners and text watchers may have placed at
		// the right edge of each field.
		login.userNameInput.setCompoundDrawablesWithIntrinsicBounds(
				null, null, null, null);
		login.pwdInput.setCompoundDrawablesWithIntrinsicBounds(null,
				null, null, null);
		Intent intent = new Intent(login,
				UserForgetStep1.class);
		if (login.userNameInput.getText().toString()
				.length() == 11) {
			intent.putExtra("user_name",
					login.userNameInput.getText()
							.toString());
		}

		// The accepted code values are 2, 3, 4, 7, 8, 9 and 10. For any other value, or a missing
		// code read as -1, nothing extra is forwarded.
		if (login.getIntent().getIntExtra("code", -1) == 10
				|| login.getIntent().getIntExtra("code",
						-1) == 8
				|| login.getIntent().getIntExtra("code",
						-1) == 2
				|| login.getIntent().getIntExtra("code",
						-1) == 9
				|| login.getIntent().getIntExtra("code",
						-1) == 7
				|| login.getIntent().getIntExtra("code",
						-1) == 3
				|| login.getIntent().getIntExtra("code",
						-1) == 4) {
			if (!TextUtils.isEmpty(login.getIntent()
					.getStringExtra("sellid"))) {
				intent.putExtra(
						"sellid",
						login.getIntent()
								.getStringExtra("sellid"));
			}
			intent.putExtra("code", login.getIntent()
					.getIntExtra("code", -1));
		}
		// The request code is Login's requestLogin field.
		login.startActivityForResult(intent,
				login.requestLogin);
		login.finish();
		login.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}
}
