/*
 * Handles a successful offline amount submission. The returned payment summary is parsed onto the
 * offline payment page and copied to PaymentDetails.instance when both exist. The page then closes
 * with a push-right animation.
 */
package com.dordezo.ui.sign;

import com.dordezo.main.R;
import com.dordezo.model.PaymentSummary;
import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

/**
 * The handler for the result of submitting the offline payment amount.
 */
final class SettingOfflinePaymentResultHandler implements JsonCallback {
    private final SettingOfflinePayment payment;

    SettingOfflinePaymentResultHandler(final SettingOfflinePayment payment) {
        this.payment = payment;
    }

    @Override
    public final void handle(final JSONObject response) {
        payment.paymentTxInfo = PaymentSummary.parse(response);
        // A null parse result leaves PaymentDetails.instance unchanged.
        if (payment.paymentTxInfo != null && PaymentDetails.instance != null) {
            PaymentDetails.instance.paymentTxInfo = payment.paymentTxInfo;
        }
        payment.finish();
        payment.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
