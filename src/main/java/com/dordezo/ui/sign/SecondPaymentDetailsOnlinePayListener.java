/*
 * Opens the online payment page from the second payment details page and waits for its result
 * under request code 14. It passes the plan item, the house information when present, the
 * transaction id and the amounts.
 */
package com.dordezo.ui.sign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.utils.StatisticsManager;

/**
 * The listener for jumping to online payment.
 */
final class SecondPaymentDetailsOnlinePayListener implements View.OnClickListener {
    private final SecondPaymentDetails owner;

    SecondPaymentDetailsOnlinePayListener(final SecondPaymentDetails owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View arg0) {
        StatisticsManager.getInstance(owner);
        StatisticsManager.trackUnionPay();
        final Intent intent = new Intent(owner, UserOnlinePayment.class);
        final Bundle bundle = new Bundle();
        bundle.putSerializable("PayPlanItemInfo", owner.payPlanItem);
        if (owner.houseInfo != null) {
            bundle.putSerializable("houseInfo", owner.houseInfo);
        }
        // paymentTxInfo must already be loaded by SecondPaymentDetailsLoadHandler, because its
        // paymentTxId is read here.
        bundle.putSerializable("paymentTxId", owner.paymentTxInfo.paymentTxId);
        intent.putExtras(bundle);
        // The amounts go under these keys: actualPayment as payPrice, pendingCount as creditAmount
        // and pendingAmount as minPaidAmount.
        intent.putExtra("payPrice", owner.actualPayment);
        intent.putExtra("creditAmount", owner.pendingCount);
        intent.putExtra("minPaidAmount", owner.pendingAmount);
        intent.putExtra("enterType", "SecondPaymentDetails");
        owner.startActivityForResult(intent, 14);
        owner.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
