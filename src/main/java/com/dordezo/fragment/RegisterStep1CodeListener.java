/*
 * Requests a verification code for the phone typed on the first registration step after checking
 * the field is non-empty and at least 11 characters long. RegisterStep1CodeResponseHandler then
 * shows the loading dialog and handles the reply.
 */
package com.dordezo.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;

import com.dordezo.utils.DisplayHelper;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.OfflineDialog;
import com.loopj.android.http.RequestParams;

final class RegisterStep1CodeListener implements View.OnClickListener {

	final UserRegisterStep1 step;

	RegisterStep1CodeListener(UserRegisterStep1 step2) {
		this.step = step2;
	}

	@Override
	public final void onClick(View v) {
		// An empty field also shakes the layout, 1 to 10 characters only get the format dialog,
		// and 11 or more characters are sent as typed.
		if (TextUtils.isEmpty(step.telInput.getText().toString())) {
			Animation shake = UserRegisterStep1.createShakeAnimation(5);
			step.layout.startAnimation(shake);
			OfflineDialog.showOfflineDialog(step, "请填写正确的手机号码", DisplayHelper.getDisplay(step));
		} else if (step.telInput.getText().toString().length() < 11) {
			OfflineDialog.showOfflineDialog(step, "手机号格式不正确，请重新填写", DisplayHelper.getDisplay(step));
		} else {
			RequestParams params = new RequestParams();
			params.put("phone", step.telInput.getText().toString());
			params.put("version", "2.1.2");
			HttpHelper.post("https://api.rental.example/user/getcode", params, new RegisterStep1CodeResponseHandler(this));
		}
	}
}
