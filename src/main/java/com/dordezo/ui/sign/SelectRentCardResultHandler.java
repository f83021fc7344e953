/*
 * Runs after a rent card is applied. It parses the returned payment summary and stores it on
 * whichever payment page opened the card page. It then closes the card page with RESULT_OK and a
 * push-right animation.
 */
package com.dordezo.ui.sign;

import android.app.Activity;

import com.dordezo.main.R;
import com.dordezo.model.PaymentSummary;
import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

/**
 * The call back for submit card result.
 */
final class SelectRentCardResultHandler implements JsonCallback {
    private final SelectRentCard card;

    SelectRentCardResultHandler(final SelectRentCard card) {
        this.card = card;
    }

    @Override
    public final void handle(final JSONObject response) {
        // Update the payment status.
        final PaymentSummary paymentTxInfo = PaymentSummary.parse(response);

        // enterType picks the page: PaymentDetails or SecondPaymentDetails, each only when its
        // static instance exists. Any other value stores nothing, but the page still closes with
        // RESULT_OK.
        if (card.enterType.equals("PaymentDetails")) {
            if (PaymentDetails.instance != null) {
                PaymentDetails.instance.paymentTxInfo = paymentTxInfo;
            }
        } else if (card.enterType.equals("SecondPaymentDetails")) {
            if (SecondPaymentDetails.instance != null) {
                SecondPaymentDetails.instance.paymentTxInfo = paymentTxInfo;
            }
        }

        // Return the result.
        card.setResult(Activity.RESULT_OK);
        card.finish();
        card.overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }
}
