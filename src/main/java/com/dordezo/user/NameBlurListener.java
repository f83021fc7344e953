/*
 * When the name field loses focus, its clear button goes back to the edit icon and the cursor is
 * hidden. Gaining focus is ignored.
 */
package com.dordezo.user;

import android.view.View;

import com.dordezo.main.R;

final class NameBlurListener implements View.OnFocusChangeListener {
	final UserInfomationData data;
	
	NameBlurListener(UserInfomationData data) {
		this.data = data;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			data.nameClearButton.setImageDrawable(data.getResources().getDrawable(R.drawable.bianji));
			data.nameEdit.setCursorVisible(false);
		}
	}
}
