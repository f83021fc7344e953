/*
 * Cancel-button handler of the call dialog: it dismisses the dialog stored on the house detail
 * activity.
 */
package com.dordezo.ui.search.house;

import android.view.View;

final class DialogDismissListener implements View.OnClickListener {

  final CallPhoneClickListener owner;

  DialogDismissListener(final CallPhoneClickListener owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    owner.owner.dialog.dismiss();
  }
}
