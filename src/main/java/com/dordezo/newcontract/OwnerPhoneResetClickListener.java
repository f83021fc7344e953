/*
 * Empties the owner phone field, shows its cursor and sets its clear icon to the pressed image.
 * Unlike the other clear listener, it schedules no keyboard request.
 */
package com.dordezo.newcontract;

import android.view.View;

import com.dordezo.main.R;

final class OwnerPhoneResetClickListener implements View.OnClickListener {

	final NewSetOwnerInfo owner;

	OwnerPhoneResetClickListener(NewSetOwnerInfo owner) {
		this.owner = owner;
	}

	// 点击电话号码后的删除按钮后清空输入的字符串, 并显示输入光标
	@Override
	public final void onClick(View v) {
		owner.telEdit.setText("");

		owner.telEdit.setCursorVisible(true);

		owner.telClearImage.setImageDrawable(owner.getResources()
				.getDrawable(R.drawable.search_clear_pressed));

	}
	
}
