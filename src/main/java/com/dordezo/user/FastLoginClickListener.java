/*
 * Moves the user from the Login screen to FastLogin, then finishes Login with a left-slide
 * transition. It forwards the "modify" extra when present, and the "code" and "sellid" extras for
 * a fixed set of code values. It also forwards the typed user name when that name is exactly 11
 * characters.
 */
package com.dordezo.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dordezo.main.R;

/**
 * 快速登录事件
 * 
 */
final class FastLoginClickListener implements View.OnClickListener {

	final Login login;
	
	FastLoginClickListener(Login login) {
		this.login = login;
	}

	public final void onClick(View arg0) {
		Intent intent = new Intent(login, FastLogin.class);
		// The "fromLogin" marker is always set, whatever the other extras are.
		intent.putExtra("fromLogin", "fromLogin");
		if (!TextUtils.isEmpty(login.getIntent().getStringExtra(
				"modify"))) {
			intent.putExtra("modify",
					login.getIntent().getStringExtra("modify"));
		}
		// Only code values 2, 3, 4, 7, 8, 9 and 10 are forwarded. A missing code reads as -1, so
		// FastLogin then receives neither "code" nor "sellid".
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
		// The name is passed only at exactly 11 characters. Ten or twelve characters leave
		// FastLogin without a "user_name" extra.
		if (login.userNameInput.getText().toString()
				.length() == 11) {
			intent.putExtra("user_name",
					login.userNameInput.getText()
							.toString());
		}
		login.startActivity(intent);
		login.finish();
		login.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}
}
