package com.dordezo.user;

import android.view.View;

import com.dordezo.main.R;

/**
 * When the company field loses focus, its clear button goes back to the edit icon and the cursor
 * is hidden. Gaining focus is ignored.
 */
final class CompanyBlurListener implements View.OnFocusChangeListener {
	final UserInfomationData data;
	
	CompanyBlurListener(UserInfomationData data) {
		this.data = data;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			data.workClearButton.setImageDrawable(data.getResources()
					.getDrawable(R.drawable.bianji));
			data.workEdit.setCursorVisible(false);
		}
	}
}
