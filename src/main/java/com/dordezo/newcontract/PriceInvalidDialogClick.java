/*
 * OK-button handler for the zero-rent alert raised by NewSetPriceSubmitClick; its click body does
 * nothing.
 */
package com.dordezo.newcontract;

import android.view.View;

final class PriceInvalidDialogClick implements android.view.View.OnClickListener {

    PriceInvalidDialogClick(NewSetPriceSubmitClick newsetpricesubmitclick) {
        owner = newsetpricesubmitclick;
    }

    @Override
    public final void onClick(View view) {
    }

    final NewSetPriceSubmitClick owner;
}
