/*
 * Starts payment for the first plan record of the preview page and waits for the result under
 * request code 1232. Which details page opens depends on whether part of the record is already
 * paid.
 */
package com.dordezo.ui.sign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.model.PayPlanItem;
import com.dordezo.utils.PayUtils;
import com.dordezo.utils.StatisticsManager;

/**
 * The payment listener.
 */
final class StepThreePayListener implements View.OnClickListener {
    private final StepThreePaymentPreview preview;

    StepThreePayListener(final StepThreePaymentPreview preview) {
        this.preview = preview;
    }

    @Override
    public final void onClick(final View v) {
        final PayPlanItem payPlanItem = preview.getFirstRecord();
        // A record that is not payable makes the click do nothing.
        if (payPlanItem.payable) {
            StatisticsManager.getInstance(preview);
            StatisticsManager.trackContractPayment();

            Intent intent;
            // Example: paidAmount 500 opens SecondPaymentDetails, while 0 opens PaymentDetails.
            if (PayUtils.toInt(payPlanItem.paidAmount) > 0) {
                intent = new Intent(preview,
                        SecondPaymentDetails.class);
            } else {
                intent = new Intent(preview,
                        PaymentDetails.class);
            }
            final Bundle bundle = new Bundle();
            // Both pages receive the same PayPlanItemInfo and houseInfo extras.
            bundle.putSerializable("PayPlanItemInfo", payPlanItem);
            bundle.putSerializable("houseInfo", preview.houseInfo);
            intent.putExtras(bundle);
            preview.startActivityForResult(intent, 1232);
            preview.overridePendingTransition(R.anim.push_left_in,
                    R.anim.push_left_out);
        }
    }
}
