/*
 * Handles the cancel button of the full-amount confirmation dialog from
 * OfflinePaymentSaveListener. Clicking it changes nothing, so the amount stays in the input
 * unsubmitted.
 */
package com.dordezo.ui.sign;

import android.view.View;

/**
 * The listener for clicking cancel.
 */
final class OfflinePaymentCancelListener implements View.OnClickListener {
    private final OfflinePaymentSaveListener owner;

    OfflinePaymentCancelListener(final OfflinePaymentSaveListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View arg0) {
        // No-op.
    }
}
