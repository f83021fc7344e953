/*
 * When the owner phone field gains focus, it shows that field's cursor and an active clear icon.
 * It hides the name field's cursor and makes the name clear icon unclickable.
 */
package com.dordezo.newcontract;

import android.view.View;

import com.dordezo.main.R;

final class OwnerPhoneFocusListener implements View.OnFocusChangeListener {

	final NewSetOwnerInfo owner;

	OwnerPhoneFocusListener(NewSetOwnerInfo owner) {
		this.owner = owner;
	}

	// 房东电话输入框获得焦点后事件, 激活电话右侧的删除按钮, 屏蔽姓名右侧的删除按钮
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		// Losing focus changes nothing. This is the mirror of the name focus listener, so exactly
		// one clear icon is clickable after either field gains focus.
		if (hasFocus) {

			owner.telEdit.setCursorVisible(true);

			owner.nameEdit.setCursorVisible(false);

			owner.nameClearImage.setImageDrawable(owner.getResources()
					.getDrawable(R.drawable.bianji));

			owner.telClearImage.setImageDrawable(owner.getResources()
					.getDrawable(R.drawable.search_clear_pressed));

			owner.nameClearImage.setClickable(false);

			owner.telClearImage.setClickable(true);

		}
	}
	
}
