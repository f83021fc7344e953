/*
 * Shows a confirm dialog asking whether to cancel the application; confirming calls cancelContract
 * on the detail screen, and the negative button runs no extra code.
 */
package com.dordezo.ui.sign;

import android.view.View;

import com.dordezo.widgets.MAlertDialog;

final class CancelApplyClickListener implements View.OnClickListener {
	final OfflinePaymentDetail detail;
	
	CancelApplyClickListener(OfflinePaymentDetail detail) {
		this.detail = detail;
	}
	@Override
	public final void onClick(View v) {
		new MAlertDialog(detail).builder().setPositiveButton("确定", new ConfirmCancelClickListener2(this))
				.setNegativeButton("取消", new DismissClickListener(this)).setMessage("取消该申请？").show();
	}
}
