/*
 * Records the typed owner name on the screen as addedName. It then opens NewAddBank, passing the
 * same name as the "name" extra, with a push-left transition.
 */
package com.dordezo.newcontract;

import android.content.Intent;
import android.view.View;

import com.dordezo.main.R;

final class OwnerNextClickListener implements View.OnClickListener {

	final NewSetOwnerInfo owner;

	OwnerNextClickListener(NewSetOwnerInfo owner) {
		this.owner = owner;
	}

	// 填写房东姓名页面下一步点击事件, 带上房东姓名跳转到添加银行卡页面
	@Override
	public final void onClick(View v) {

		// The text is read twice, once for addedName and once for the extra; both read the same
		// field content.
		owner.addedName = owner.nameEdit.getText().toString();

		Intent intent = new Intent();

		intent.putExtra("name", owner.nameEdit.getText().toString());

		intent.setClass(owner, NewAddBank.class);

		owner.startActivity(intent);

		owner.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);

	}
	
}
