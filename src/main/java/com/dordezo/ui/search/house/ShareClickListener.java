/*
 * Opens the share dialog on the seek-house screen, passing the screen both as the context and as
 * the second argument.
 */
package com.dordezo.ui.search.house;

import android.view.View;

import com.dordezo.widgets.ShareDialog;

final class ShareClickListener implements View.OnClickListener {

  final SeekHouseInformation owner;

  ShareClickListener(final SeekHouseInformation owner) { this.owner = owner; }

  @Override
  public final void onClick(View v) {
    ShareDialog.showShareDialog(this.owner, owner);
  }
}
