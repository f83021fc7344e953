/*
 * Clears the user-name field when a finger lifts within 60 pixels of its right edge, where the
 * clear icon sits, and the field holds text.
 */
package com.dordezo.user;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

/**
 * 用户名清除事件
 * 
 */
final class UsernameClearTouchListener implements View.OnTouchListener {

	final Login login;

	UsernameClearTouchListener(Login login) {
		this.login = login;
	}

	public final boolean onTouch(View arg0, MotionEvent arg1) {
		boolean flag = false;
		switch (arg1.getAction()) {
		case MotionEvent.ACTION_UP:
			if ((int) arg1.getX() > arg0.getWidth() - 60
					&& !TextUtils.isEmpty(login.userNameInput
							.getText())) {
				login.userNameInput.setText("");
				int j = login.userNameInput
						.getInputType();
				// The field handles the touch while its input type is TYPE_NULL, and the saved
				// type is then put back.
				login.userNameInput.setInputType(InputType.TYPE_NULL);
				login.userNameInput.onTouchEvent(arg1);
				login.userNameInput.setInputType(j);
				// True consumes this event. All other cases return false and reach the field's
				// default handling.
				flag = true;
			}
			break;
		}
		return flag;
	}
}
