/*
 * On focus, the certificate number field shows the unmasked originalIdNumber with a visible cursor
 * and the clear icon. On blur, it re-masks the number only for certificate type 1.
 */
package com.dordezo.user;

import android.view.View;

import com.dordezo.main.R;

final class CertNumFocusListener implements View.OnFocusChangeListener {
	final UserInfomationData data;
	
	CertNumFocusListener(UserInfomationData data) {
		this.data = data;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			data.numberClearButton.setImageDrawable(data.getResources()
					.getDrawable(R.drawable.search_clear_pressed));
			data.numberEdit.setCursorVisible(true);
			data.numberEdit.setText(data.originalIdNumber);
		} else {
			// paperTypeIndex is 1-based, so this tests for type 1, the first in the list. Numbers
			// of other types stay unmasked.
			if (data.paperTypeIndex - 1 == 0) {
				data.maskIdNumber(data.originalIdNumber);
			}
		}
	}
}
