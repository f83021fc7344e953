/*
 * Shows the bank-name cursor and swaps the icons of both clear buttons whenever focus changes.
 * hasFocus is never checked, so losing focus does the same as gaining it.
 */
package com.dordezo.newcontract;

import android.view.View;

import com.dordezo.main.R;

/**
 * 银行卡有焦点变化监听
 */
final class NewAddBankFocusListener implements View.OnFocusChangeListener {

	/**
	 * 外部类对象
	 */
	final NewAddBank bank;

	/**
	 * 有参数构造
	 * 
	 * @param bankArg
	 *            参数
	 */
	NewAddBankFocusListener(final NewAddBank bankArg) {

		this.bank = bankArg;
	}

	@Override
	public final void onFocusChange(final View v, final boolean hasFocus) {

		bank.bankNameEdit.setCursorVisible(true);
		bank.bankNameClear.setImageDrawable(bank.getResources().getDrawable(
				R.drawable.search_clear_pressed));
		bank.clearNumButton.setImageDrawable(bank.getResources().getDrawable(
				R.drawable.bianji));
	}
}
