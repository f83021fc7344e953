/*
 * Click handler that passes the customer-service number, with its extension, to PayUtils.dial
 * along with the AddBackCard screen it holds.
 */
package com.dordezo.withdrawdeposit;

import android.view.View;

import com.dordezo.utils.PayUtils;

/**
 * Help dialog of AddBackCard: calls customer service, extension 1000.
 */
final class ContactServiceClickListener implements View.OnClickListener {
    final AddBackCard card;

    ContactServiceClickListener(AddBackCard card) {
        this.card = card;
    }

    @Override
    public final void onClick(View v) {
        PayUtils.dial("4001234567,1000", card);
    }
}
