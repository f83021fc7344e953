/*
 * Decides how the offline payment amount is saved. An amount equal to the total needs confirmation
 * in a dialog first, and any other amount is submitted right away. Both paths end in
 * SettingOfflinePayment.submitOfflinePayment with the trimmed text.
 */
package com.dordezo.ui.sign;

import android.text.TextUtils;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.widgets.MAlertDialog;

/**
 * The listener for save button.
 */
final class OfflinePaymentSaveListener implements View.OnClickListener {
    final SettingOfflinePayment payment;

    OfflinePaymentSaveListener(final SettingOfflinePayment payment) {
        this.payment = payment;
    }

    @Override
    public final void onClick(final View v) {
        if (TextUtils.isEmpty(payment.amountInput.getText().toString())) {
            // An empty field is written back as 0, so it is saved as 0 unless 0 is also the total.
            payment.amountInput.setText("0");
        }
        // Example: with totalAmount 3000, the text 3000 opens the dialog, while 2500 is submitted
        // directly. The comparison uses the untrimmed text.
        if (payment.amountInput.getText().toString().equals(new StringBuilder(String.valueOf(payment.totalAmount)).toString())) {
            new MAlertDialog(payment).builder()
                    .setPositiveButton("确定", new OfflinePaymentConfirmListener(this))
                    .setNegativeButton("取消", new OfflinePaymentCancelListener(this))
                    .setMessage(payment.getResources().getString(R.string.set_offline_hint)).show();
        } else {
            SettingOfflinePayment.submitOfflinePayment(payment, 
                    payment.amountInput.getText().toString().trim());
        }
    }
}
