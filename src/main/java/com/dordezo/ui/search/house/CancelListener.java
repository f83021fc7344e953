/*
 * Cancel-button handler for the login prompt shown by CollectToggleListener; its click does
 * nothing.
 */
package com.dordezo.ui.search.house;

import android.view.View;

final class CancelListener implements View.OnClickListener {

  final CollectToggleListener owner;

  CancelListener(final CollectToggleListener owner) {
    this.owner = owner;
  }
  @Override
  public final void onClick(View v) {
  }
}
