/*
 * Restores the prompt hint on the owner phone field whenever its text becomes empty.
 */
package com.dordezo.newcontract;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class OwnerPhoneHintWatcher implements TextWatcher {

	final NewSetOwnerInfo owner;

	OwnerPhoneHintWatcher(NewSetOwnerInfo owner) {
		this.owner = owner;
	}

	@Override
	public final void afterTextChanged(Editable s) {}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {}

	// 房东电话输入框为空时显示提示语“请输入房东手机号”
	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// Non-empty text leaves the hint untouched; a hint is only drawn while the field is empty.
		if (TextUtils.isEmpty(s)) {
			owner.telEdit.setHint("请输入房东手机号");

		}
	}
	
}
