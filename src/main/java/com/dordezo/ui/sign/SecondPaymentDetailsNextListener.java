/*
 * Leaves the second payment details page. When house information is present, it also closes the
 * open payment preview page and opens the lease detail page for the same contract, with a
 * push-left animation. Without house information, the page just closes with a push-right
 * animation.
 */
package com.dordezo.ui.sign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dordezo.main.R;

/**
 * The listener of next button.
 */
final class SecondPaymentDetailsNextListener implements View.OnClickListener {
    private final SecondPaymentDetails owner;

    SecondPaymentDetailsNextListener(final SecondPaymentDetails owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        if (owner.houseInfo != null) {
            // Close the payment preview page if it is still open.
            if (StepThreePaymentPreview.currentInstance != null) {
                StepThreePaymentPreview.currentInstance.finish();
                StepThreePaymentPreview.currentInstance = null;
            }
            final Intent intent = new Intent(owner, LeaseDetail.class);
            intent.putExtra("contract_code", owner.payPlanItem.contractCode);
            intent.putExtra("isShow", false);
            final Bundle bundle = new Bundle();
            bundle.putSerializable("houseInfo", owner.houseInfo);
            intent.putExtras(bundle);
            // The details page finishes before the lease detail page starts. The push-left
            // transition then animates the forward move.
            owner.finish();
            owner.startActivity(intent);
            owner.overridePendingTransition(R.anim.push_left_in,
                    R.anim.push_left_out);
        } else {
            owner.finish();
            owner.overridePendingTransition(R.anim.push_right_in,
                    R.anim.push_right_out);
        }
    }
}
