/*
 * Confirm-button handler for the call dialog: it asks the seek-house screen to call the house's
 * phone number.
 */
package com.dordezo.ui.search.house;

import android.view.View;

final class CallConfirmListener implements View.OnClickListener {

  final CallPhoneDialogListener owner;

  CallConfirmListener(final CallPhoneDialogListener owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    this.owner.owner.callPhone(this.owner.owner.house.phoneNum);
  }
}
