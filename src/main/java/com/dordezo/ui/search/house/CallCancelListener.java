/*
 * Cancel-button handler for the call confirmation dialog on the seek-house screen; its click does
 * nothing.
 */
package com.dordezo.ui.search.house;

import android.view.View;

final class CallCancelListener implements View.OnClickListener {

  final CallPhoneDialogListener owner;

  CallCancelListener(final CallPhoneDialogListener owner) { this.owner = owner; }

  @Override
  public final void onClick(View v) {
  }
}
