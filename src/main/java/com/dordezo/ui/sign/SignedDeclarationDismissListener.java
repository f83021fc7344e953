/*
 * Handles the declaration dialog's acknowledge button. It dismisses signing.dialog, the dialog
 * SignedDeclarationListener stores on the signing page, rather than the dialog passed in.
 */
package com.dordezo.ui.sign;

import android.content.DialogInterface;

/**
 * Dismiss the signing declaration dialog.
 */
final class SignedDeclarationDismissListener implements DialogInterface.OnClickListener {
    private final SignedDeclarationListener owner;

    SignedDeclarationDismissListener(final SignedDeclarationListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface thisDialog, final int which) {
        owner.signing.dialog.dismiss();
    }
}
