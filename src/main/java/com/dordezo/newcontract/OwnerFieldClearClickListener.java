/*
 * Clears the owner phone field and shows its cursor. It then asks for the soft keyboard 100 ms
 * later through a ShowKeyboardTask run by a new Timer, which each click creates.
 */
package com.dordezo.newcontract;

import android.view.View;

import com.dordezo.main.R;

import java.util.Timer;

final class OwnerFieldClearClickListener implements View.OnClickListener {

	final NewSetOwnerInfo owner;

	OwnerFieldClearClickListener(NewSetOwnerInfo owner) {
		this.owner = owner;
	}

	// 点击电话号码后的删除按钮后清空输入的字符串, 显示输入光标并延时弹出软键盘
	@Override
	public final void onClick(View view) {
		owner.telEdit.setText("");

		owner.telEdit.setCursorVisible(true);

		owner.telClearImage.setImageDrawable(owner.getResources()
				.getDrawable(R.drawable.search_clear_pressed));

		// The delay gives the field time to take its new state before the keyboard request is
		// made.
		new Timer().schedule(new ShowKeyboardTask(owner, owner.telEdit),
				100L);

	}
	
}
