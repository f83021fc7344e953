/*
 * On click, asks the landlord in an MAlertDialog to confirm closing the application. The confirm
 * button hands off to CloseContractConfirmListener, which sends the close request, while the
 * cancel button's listener does nothing.
 */
package com.dordezo.landlordaction;

import android.view.View;

import com.dordezo.widgets.MAlertDialog;

final class CloseContractClickListener implements View.OnClickListener
{
	final LandlordAffirm activity;

	CloseContractClickListener(LandlordAffirm landlordAffirm)
	{
		this.activity = landlordAffirm;
	}

	@Override
	public final void onClick(View v)
	{
		MAlertDialog localMAlertDialog = new MAlertDialog(
				this.activity).builder().setPositiveButton("确定", new CloseContractConfirmListener(this))
				.setNegativeButton("取消", new CancelCloseClickListener(this));

		localMAlertDialog.setMessage("关闭该租约申请后，即视为放弃该租约意向；\n确定关闭该申请？");
		localMAlertDialog.show();
	}
}
