package com.dordezo.newcontract;

import android.view.View;

import com.dordezo.main.R;

final class AddBankFocusListener implements View.OnFocusChangeListener {

	final NewAddBank bank;

	AddBankFocusListener(NewAddBank bank) {
		this.bank = bank;
	}

	// 填写银行卡页面银行卡号输入框焦点变化事件, 修改银行卡号右侧的删除键图标
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {

		// The cursor follows hasFocus; the icons are set only when the field gains focus.
		bank.cardNumEdit.setCursorVisible(hasFocus);

		if (hasFocus) {
			bank.bankNameClear.setImageDrawable(bank.getResources()
					.getDrawable(R.drawable.bianji));

			bank.clearNumButton.setImageDrawable(bank.getResources()
					.getDrawable(R.drawable.search_clear_pressed));
		}

	}
	
}
