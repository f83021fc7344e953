/*
 * Checks the verification code typed on the second registration step. When it has at least 6
 * characters, the code is posted, with the phone from the step's intent, to the check endpoint
 * behind a progress dialog. RegisterStep2VerifyResultHandler handles the reply.
 */
package com.dordezo.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;

import com.dordezo.utils.DisplayHelper;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.OfflineDialog;
import com.loopj.android.http.RequestParams;

final class RegisterStep2NextListener implements View.OnClickListener {

	final UserRegisterStep2 step;

	RegisterStep2NextListener(UserRegisterStep2 step2) {
		this.step = step2;
	}

	@Override
	public final void onClick(View v) {
		// An empty field also shakes the layout, while 1 to 5 characters only show the format
		// dialog.
		if (TextUtils.isEmpty(step.codeInput.getText().toString())) {
			Animation shake = UserRegisterStep2.createShakeAnimation(5);
			step.layout.startAnimation(shake);
			OfflineDialog.showOfflineDialog(step, "请填写正确的验证码", DisplayHelper.getDisplay(step));
		} else if (step.codeInput.getText().toString().length() < 6) {
			OfflineDialog.showOfflineDialog(step, "验证码格式不正确，请重新填写", DisplayHelper.getDisplay(step));
		} else {
			RequestParams params = new RequestParams();
			params.put("login_name", step.intent.getStringExtra("phone"));
			params.put("check_code", step.codeInput.getText().toString());
			params.put("sign", "2");
			HttpHelper.postWithDialog(step, "https://api.rental.example/user/checkCapcha", params, "处理中...", new RegisterStep2VerifyResultHandler(this));
		}

	}
}
