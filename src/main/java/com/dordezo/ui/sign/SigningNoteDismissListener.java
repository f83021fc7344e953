/*
 * Positive button of the signing note dialog; dismisses it through affirm.loadingDialog, which
 * ShowSigningNoteClickListener set when it showed the dialog.
 */
package com.dordezo.ui.sign;

import android.content.DialogInterface;

final class SigningNoteDismissListener implements DialogInterface.OnClickListener
{
  final ShowSigningNoteClickListener parent;

  SigningNoteDismissListener(ShowSigningNoteClickListener parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    parent.affirm.loadingDialog.dismiss();
  }
}
