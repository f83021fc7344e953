/*
 * Handles a tap on the cancel control of StepTwoLandlordAffirm by opening an MAlertDialog. Its
 * positive button goes to ConfirmCancelClickListener, which sends the close request, and its
 * negative button does nothing.
 */
package com.dordezo.ui.sign;

import android.view.View;

import com.dordezo.widgets.MAlertDialog;

final class CancelContractClickListener implements View.OnClickListener
{
  final StepTwoLandlordAffirm affirm;

  CancelContractClickListener(StepTwoLandlordAffirm affirm)
  {
    this.affirm = affirm;
  }

  @Override
  public final void onClick(View view)
  {
    new MAlertDialog(affirm).builder().setPositiveButton("确定", new ConfirmCancelClickListener(this)).setNegativeButton("取消", new CancelDialogNoopClickListener(this)).setMessage("是否取消该租约申请？").show();
  }
}
