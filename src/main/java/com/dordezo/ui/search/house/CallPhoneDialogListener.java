/*
 * Opens a confirmation dialog on the seek-house screen whose message includes the house phone
 * number. Confirming calls that number through CallConfirmListener, and cancelling runs
 * CallCancelListener.
 */
package com.dordezo.ui.search.house;

import android.view.View;

import com.dordezo.widgets.MAlertDialog;

final class CallPhoneDialogListener implements View.OnClickListener {

  final SeekHouseInformation owner;

  CallPhoneDialogListener(final SeekHouseInformation owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    new MAlertDialog(this.owner).builder()
    .setPositiveButton("确定", new CallConfirmListener(this))
    .setNegativeButton("取消", new CallCancelListener(this))
    .setMessage("是否拨打，" + owner.house.phoneNum + "？").show();
  }
}
