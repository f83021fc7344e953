/*
 * Shows the signing declaration text in a titled dialog with a single acknowledge button, for
 * reading only. Agreeing happens in the separate dialog opened by StepOneSubmitListener.
 */
package com.dordezo.ui.sign;

import android.app.AlertDialog;
import android.view.View;

import com.dordezo.main.R;

/**
 * The listener for showing the signing declaration.
 */
final class SignedDeclarationListener implements View.OnClickListener {
    final StepOneApplySigning signing;

    SignedDeclarationListener(final StepOneApplySigning signing) {
        this.signing = signing;
    }

    @Override
    public final void onClick(final View v) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(signing);
        builder.setMessage(
                signing.getResources().getString(R.string.SignedDeclaration))
                .setPositiveButton(
                        "我知道了",
                        new SignedDeclarationDismissListener(this));
        // The dialog is kept in signing.dialog so SignedDeclarationDismissListener can dismiss it.
        // This replaces any dialog stored there earlier.
        signing.dialog = builder.create();
        signing.dialog.setTitle("签约声明");
        signing.dialog.show();
    }
}
