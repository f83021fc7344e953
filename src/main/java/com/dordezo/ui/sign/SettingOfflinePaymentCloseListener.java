/*
 * Closes the offline payment page without submitting. It reports Activity.RESULT_CANCELED to the
 * page that started it and exits with the push-right animation.
 */
package com.dordezo.ui.sign;

import android.app.Activity;
import android.view.View;

import com.dordezo.main.R;

/**
 * The listener for the close button.
 */
final class SettingOfflinePaymentCloseListener implements View.OnClickListener {
    private final SettingOfflinePayment payment;

    SettingOfflinePaymentCloseListener(final SettingOfflinePayment payment) {
        this.payment = payment;
    }

    @Override
    public final void onClick(final View v) {
        // The result is set before finish so that the calling page receives it.
        payment.setResult(Activity.RESULT_CANCELED);
        payment.finish();
        payment.overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }
}
