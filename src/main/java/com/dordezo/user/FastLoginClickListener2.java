/*
 * Checks the phone input before asking for a verification code. An empty entry, or one under 11
 * characters, shakes the phone row instead. Anything of 11 or more characters calls
 * requestVerifyCode.
 */
package com.dordezo.user;

import android.text.TextUtils;
import android.view.View;

final class FastLoginClickListener2 implements View.OnClickListener {
	final FastAndLoginDialog dialog;

	FastLoginClickListener2(FastAndLoginDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		if (TextUtils.isEmpty(dialog.telInput.getText().toString())) {
			dialog.telLayout.startAnimation(FastAndLoginDialog.createShakeAnimation(5));
		} else if (dialog.telInput.getText().toString().length() < 11) {
			dialog.telLayout.startAnimation(FastAndLoginDialog.createShakeAnimation(5));
		} else {
			FastAndLoginDialog.requestVerifyCode(dialog);
		}
	}
}
