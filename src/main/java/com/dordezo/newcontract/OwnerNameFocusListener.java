/*
 * When the owner name field gains focus, it shows that field's cursor and an active clear icon. It
 * hides the phone field's cursor and makes the phone clear icon unclickable.
 */
package com.dordezo.newcontract;

import android.view.View;

import com.dordezo.main.R;

final class OwnerNameFocusListener implements View.OnFocusChangeListener {

	final NewSetOwnerInfo owner;

	OwnerNameFocusListener(NewSetOwnerInfo owner) {
		this.owner = owner;
	}

	// 添加房东页面的房东姓名输入框获得焦点后事件, 激活姓名右侧的删除按钮, 屏蔽电话右侧的删除按钮
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {

		// Losing focus changes nothing. The phone focus listener applies the mirrored state, so
		// only the focused field's clear icon responds to clicks.
		if (hasFocus) {

			owner.nameEdit.setCursorVisible(true);

			owner.telEdit.setCursorVisible(false);

			owner.nameClearImage.setImageDrawable(owner.getResources()
					.getDrawable(R.drawable.search_clear_pressed));

			owner.telClearImage.setImageDrawable(owner.getResources()
					.getDrawable(R.drawable.bianji));

			owner.nameClearImage.setClickable(true);

			owner.telClearImage.setClickable(false);

		}

	}
	
}
