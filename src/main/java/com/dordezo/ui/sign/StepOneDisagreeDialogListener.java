package com.dordezo.ui.sign;

import android.content.DialogInterface;

/**
 * The listener for refusing to agree the signing declaration
 */
final class StepOneDisagreeDialogListener implements DialogInterface.OnClickListener {
    final StepOneSubmitListener owner;

    StepOneDisagreeDialogListener(final StepOneSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Only closes the dialog. Nothing is stored, so the declaration appears again on the next
        // submit.
        dialog.cancel();
    }
}
