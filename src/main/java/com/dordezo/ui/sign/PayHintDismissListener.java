/*
 * Acknowledge-button listener for the payment statement dialog. It closes the dialog stored on
 * LeaseDetail, not the callback's dialog argument.
 */
package com.dordezo.ui.sign;

import android.content.DialogInterface;

/**
 * 支付声明我知道了按钮监听器
 * 
 */
final class PayHintDismissListener implements android.content.DialogInterface.OnClickListener
{
	final PayHintListener owner;

	PayHintDismissListener(PayHintListener owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1)
	{
		owner.detail.dialog.dismiss();
	}
}
