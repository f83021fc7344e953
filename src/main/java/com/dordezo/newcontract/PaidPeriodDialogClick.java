/*
 * OK-button handler for the paid-period alert raised by NewSetPriceSubmitClick; its click body
 * does nothing.
 */
package com.dordezo.newcontract;

import android.view.View;

final class PaidPeriodDialogClick implements android.view.View.OnClickListener {

    PaidPeriodDialogClick(NewSetPriceSubmitClick newsetpricesubmitclick) {
        owner = newsetpricesubmitclick;
    }

    @Override
    public final void onClick(View view) {
    }

    final NewSetPriceSubmitClick owner;
}
