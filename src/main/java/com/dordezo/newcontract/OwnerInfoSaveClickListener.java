/*
 * Copies the owner's name and phone from the two input fields into the shared contract data.
 * Pending bank values replace the stored card fields only when present. It then closes the screen.
 */
package com.dordezo.newcontract;

import android.text.TextUtils;
import android.view.View;

import com.dordezo.main.R;

final class OwnerInfoSaveClickListener implements View.OnClickListener {

	final NewSetOwnerInfo owner;

	OwnerInfoSaveClickListener(NewSetOwnerInfo owner) {
		this.owner = owner;
	}

	// 保存房东信息页面点击保存后事件, 将房东姓名、电话及新设置的银行卡信息写入合同数据后返回
	@Override
	public final void onClick(View v) {
		// Name and phone are overwritten even when empty, unlike the bank fields below.
		owner.app.contractInfo.ownerName = owner.nameEdit.getText().toString();
		owner.app.contractInfo.ownerMobile = owner.telEdit.getText().toString();

		// New bank values replace saved ones only when non-empty. An empty secondBankCode keeps
		// the stored ownerCardBranch.
		if (!TextUtils.isEmpty(owner.app.contractInfo.secondBankCardNumber)) {
			owner.app.contractInfo.ownerCardNo = owner.app.contractInfo.secondBankCardNumber;
		}
		if (!TextUtils.isEmpty(owner.app.contractInfo.secondBankCode)) {
			owner.app.contractInfo.ownerCardIssue = owner.app.contractInfo.secondBankCode;
		}
		if (!TextUtils.isEmpty(owner.app.contractInfo.secondBankCode)) {
			owner.app.contractInfo.ownerCardBranch = owner.app.contractInfo.bankName;
		}
		// finish comes first, then the push-right animation pair sets the exit transition. This is
		// the reverse of the push-left used when moving forward to the bank screen.
		owner.finish();

		owner.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);

	}
	
}
