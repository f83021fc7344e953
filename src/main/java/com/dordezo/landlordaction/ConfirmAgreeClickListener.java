/*
 * Click handler for the agree button: it opens a confirmation dialog whose positive button goes to
 * ConfirmAgreeDialogListener, passing itself so that listener can reach the owning activity.
 */
package com.dordezo.landlordaction;

import android.view.View;

import com.dordezo.widgets.MAlertDialog;

/**
 * 确认同意租约申请
 * 
 */
final class ConfirmAgreeClickListener implements View.OnClickListener {
	final LandlordAffirm activity;

	ConfirmAgreeClickListener(LandlordAffirm activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// 弹出确认合同对话框
		new MAlertDialog(activity)
				.builder()
				.setPositiveButton("确定", new ConfirmAgreeDialogListener(this))
				.setNegativeButton("取消", new NoOpClickListenerB(this))
				.setMessage("同意该租约申请后，租客即可进行租金在线支付；\n确定同意该申请？").show();
	}
}
