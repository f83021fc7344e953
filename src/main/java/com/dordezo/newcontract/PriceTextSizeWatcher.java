/*
 * Keeps the rent field's text size tied to its contents: 15 sp when empty, 19 sp otherwise.
 */
package com.dordezo.newcontract;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class PriceTextSizeWatcher implements TextWatcher {

	final NewSetPrice price;

	PriceTextSizeWatcher(NewSetPrice price) {
		this.price = price;
	}

	// 设定租金的实时变化大小
	@Override
	public final void afterTextChanged(Editable s) {
		// afterTextChanged runs last for each edit, so its result is the size that stays.
		if (TextUtils.isEmpty(s)) {
			price.rentalMoneyEdit.setTextSize(15.0f);
		} else {
			price.rentalMoneyEdit.setTextSize(19.0f);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// This sees the text before the edit. Deleting the last digit "5" first sets 19 here, then
		// 15 in the later callbacks.
		if (TextUtils.isEmpty(s)) {
			price.rentalMoneyEdit.setTextSize(15.0f);
		} else {
			price.rentalMoneyEdit.setTextSize(19.0f);
		}
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		if (TextUtils.isEmpty(s)) {
			price.rentalMoneyEdit.setTextSize(15.0f);
		} else {
			price.rentalMoneyEdit.setTextSize(19.0f);
		}
	}
	
}
