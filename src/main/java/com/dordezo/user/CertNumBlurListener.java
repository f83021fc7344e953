/*
 * When the certificate number field loses focus, its clear button goes back to the edit icon and
 * the cursor is hidden. Gaining focus is ignored here; CertNumFocusListener handles that case.
 */
package com.dordezo.user;

import android.view.View;

import com.dordezo.main.R;

final class CertNumBlurListener implements View.OnFocusChangeListener {
	final UserInfomationData data;
	
	CertNumBlurListener(UserInfomationData data) {
		this.data = data;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			data.numberClearButton.setImageDrawable(data.getResources()
					.getDrawable(R.drawable.bianji));
			data.numberEdit.setCursorVisible(false);
		}
	}
}
