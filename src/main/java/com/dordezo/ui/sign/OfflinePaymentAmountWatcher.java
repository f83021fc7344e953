package com.dordezo.ui.sign;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.dordezo.utils.PayUtils;

/**
 * The listener of the amount input.
 */
final class OfflinePaymentAmountWatcher implements TextWatcher {
    final SettingOfflinePayment payment;

    OfflinePaymentAmountWatcher(final SettingOfflinePayment payment) {
        this.payment = payment;
    }

    @Override
    public final void afterTextChanged(final Editable s) {
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count,
                                        final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before,
                                    final int count) {
        // Empty input is ignored. Once the parsed value reaches totalAmount, the watcher removes
        // itself first. That way restoreMaxAmount fires once, and text it sets does not
        // re-enter here.
        if (!TextUtils.isEmpty(s)) {
            final int value = PayUtils.toInt(s.toString());
            if (value >= payment.totalAmount) {
                // De-register this listener.
                payment.amountInput.removeTextChangedListener(this);
                SettingOfflinePayment.restoreMaxAmount(payment);
            }
        }
    }
}
