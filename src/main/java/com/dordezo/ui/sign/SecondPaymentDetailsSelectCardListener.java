/*
 * Opens the rent card page for the current payment transaction and waits for its result under
 * request code 12.
 */
package com.dordezo.ui.sign;

import android.content.Intent;
import android.view.View;

import com.dordezo.main.R;

/**
 * The listener for selecting rent card.
 */
final class SecondPaymentDetailsSelectCardListener implements View.OnClickListener {
    private final SecondPaymentDetails owner;

    SecondPaymentDetailsSelectCardListener(final SecondPaymentDetails owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        final Intent postRentCard = new Intent(owner, SelectRentCard.class);
        // This reads paymentTxInfo, so the summary must be loaded first.
        postRentCard.putExtra("paymentTxId", owner.paymentTxInfo.paymentTxId);
        // This enterType makes SelectRentCardResultHandler write the new summary into
        // SecondPaymentDetails.instance.
        postRentCard.putExtra("enterType", "SecondPaymentDetails");
        owner.startActivityForResult(postRentCard, 12);
        owner.overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }
}
