/*
 * Validates the two password fields of the reset screen and, only when every check passes, posts
 * the phone, the new password and the captcha from the step's intent, with a progress dialog, to
 * the reset endpoint. ForgetStep3ResultHandler handles the reply. Each failed check shows a
 * dialog, and the later failures also clear both fields, refocus the first one and call
 * scheduleShake with the open action.
 */
package com.dordezo.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;

import com.dordezo.utils.DisplayHelper;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.OfflineDialog;
import com.dordezo.utils.PasswordUtils;
import com.loopj.android.http.RequestParams;

final class ForgetStep3SubmitListener implements View.OnClickListener {

	final UserForgetStep3 step;

	ForgetStep3SubmitListener(UserForgetStep3 step2) {
		this.step = step2;
	}

	@Override
	public final void onClick(View v) {
		// Both cursors are hidden before validating, and the failure paths that refocus the first
		// field turn its cursor back on.
		step.pwdInput.setCursorVisible(false);
		step.newPwdInput.setCursorVisible(false);
		// Checks run first-match in this order: empty password (which also shakes the layout),
		// fewer than 6 characters, empty confirmation, PasswordUtils.isTooSimple, repeated part,
		// mismatch.
		if (TextUtils.isEmpty(step.pwdInput.getText().toString())) {
			Animation shake = UserForgetStep3.createShakeAnimation(5);
			step.layout.startAnimation(shake);
			OfflineDialog.showOfflineDialog(step, "为了您的账号安全，密码不得低于6位，请重新输入。", DisplayHelper.getDisplay(step));
		} else if (step.pwdInput.getText().toString().length() < 6) {
			OfflineDialog.showOfflineDialog(step, "为了您的账号安全，密码不得低于6位，请重新输入。", DisplayHelper.getDisplay(step));
		} else if (TextUtils.isEmpty(step.newPwdInput.getText().toString())) {
			OfflineDialog.showOfflineDialog(step, "为了您的账号安全，请再次输入您的密码。", DisplayHelper.getDisplay(step));
		} else if (PasswordUtils.isTooSimple(step.pwdInput.getText().toString())) {
			OfflineDialog.showOfflineDialog(step, "您的密码过于简单，为了您的账号安全，请重新输入。", DisplayHelper.getDisplay(step));
			step.pwdInput.setText("");
			step.newPwdInput.setText("");
			step.pwdInput.requestFocus();
			step.pwdInput.setCursorVisible(true);
			step.scheduleShake(step.pwdInput, "open");
		} else if (PasswordUtils.repeatedPart(1, step.pwdInput.getText().toString()).equals(step.pwdInput.getText().toString().substring(0, 1))) {
			OfflineDialog.showOfflineDialog(step, "您的密码过于简单，为了您的账号安全，请重新输入。", DisplayHelper.getDisplay(step));
			step.pwdInput.setText("");
			step.newPwdInput.setText("");
			step.pwdInput.requestFocus();
			step.pwdInput.setCursorVisible(true);
			step.scheduleShake(step.pwdInput, "open");
		} else if (!step.pwdInput.getText().toString().equals(step.newPwdInput.getText().toString())) {
			OfflineDialog.showOfflineDialog(step, "两次输入的密码不一致，\n请重新输入。", DisplayHelper.getDisplay(step));
			step.pwdInput.setText("");
			step.newPwdInput.setText("");
			step.pwdInput.requestFocus();
			step.pwdInput.setCursorVisible(true);
			step.scheduleShake(step.pwdInput, "open");
			step.pwdInput.setText("");
			step.newPwdInput.setText("");
			step.pwdInput.requestFocus();
			step.pwdInput.setCursorVisible(true);
		} else {
			// Reached only with a password of 6 or more characters that equals the confirmation,
			// and the confirmation itself is not sent.
			RequestParams params = new RequestParams();
			params.put("phone", step.intent.getStringExtra("phone"));
			params.put("pwd", step.pwdInput.getText().toString());
			params.put("captcha", step.intent.getStringExtra("mCode"));
			params.put("version", "2.1.2");
			HttpHelper.postWithDialog(step, "https://api.rental.example/user/forgetPwd", params, "处理中...", new ForgetStep3ResultHandler(this));
		}
	}
}
