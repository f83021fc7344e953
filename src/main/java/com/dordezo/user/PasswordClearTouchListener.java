/*
 * Clears the password field when a finger lifts within 60 pixels of its right edge, where the
 * clear icon sits, and the field holds text.
 */
package com.dordezo.user;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

/**
 * 密码清除事件
 * 
 */
final class PasswordClearTouchListener implements View.OnTouchListener {

	final Login login;

	PasswordClearTouchListener(Login login) {
		this.login = login;
	}

	public final boolean onTouch(View arg0, MotionEvent arg1) {
		boolean flag = false;
		switch (arg1.getAction()) {
		case MotionEvent.ACTION_UP:
			if ((int) arg1.getX() > arg0.getWidth() - 60
					&& !TextUtils.isEmpty(login.pwdInput
							.getText())) {
				login.pwdInput.setText("");

				int j = login.pwdInput.getInputType();
				// The field handles the touch while its input type is TYPE_NULL, then gets back
				// the saved type.
				login.pwdInput.setInputType(InputType.TYPE_NULL);
				login.pwdInput.onTouchEvent(arg1);
				login.pwdInput.setInputType(j);
				// Returning true consumes the event. Other actions, or touches away from the icon,
				// return false so the field handles them normally.
				flag = true;
			}
			break;
		}
		return flag;
	}
}
