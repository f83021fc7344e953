/*
 * Handles the confirm button of the full-amount dialog shown by OfflinePaymentSaveListener. It
 * submits the trimmed amount text through SettingOfflinePayment.submitOfflinePayment for the page
 * held by that listener.
 */
package com.dordezo.ui.sign;

import android.view.View;

/**
 * The listener for clicking confirm.
 */
final class OfflinePaymentConfirmListener implements View.OnClickListener {
    private final OfflinePaymentSaveListener owner;

    OfflinePaymentConfirmListener(final OfflinePaymentSaveListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View arg0) {
        SettingOfflinePayment.submitOfflinePayment(owner.payment, 
                owner.payment.amountInput.getText().toString().trim());
    }
}
