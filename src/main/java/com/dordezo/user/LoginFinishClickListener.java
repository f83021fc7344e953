/*
 * Handles the finish button on Login. If no "modify" extra is present, Login simply closes with a
 * right slide. If "modify" equals "modifySuccess", it first opens MainFrameLayout tagged with a
 * "login" extra. Any other non-empty "modify" value makes the button do nothing.
 */
package com.dordezo.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dordezo.main.R;

/**
 * 登录页面完成事件
 * 
 */
final class LoginFinishClickListener implements View.OnClickListener {

	final Login login;
	LoginFinishClickListener(Login login) {
		this.login = login;
	}

	public final void onClick(View arg0) {
		login.userNameInput.setCompoundDrawablesWithIntrinsicBounds(
				null, null, null, null);
		login.pwdInput.setCompoundDrawablesWithIntrinsicBounds(null,
				null, null, null);
		if (!TextUtils.isEmpty(login.getIntent().getStringExtra(
				"modify"))) {
			if (login.getIntent().getStringExtra("modify")
					.equals("modifySuccess")) {
				Intent intent = new Intent(
						login,
						com.dordezo.main.MainFrameLayout.class);
				intent.putExtra("login", "login");
				login.startActivity(intent);
			} else {
				// Returning here skips finish(), so Login stays open.
				return;
			}
		}
		login.finish();
		login.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);
	}
}
