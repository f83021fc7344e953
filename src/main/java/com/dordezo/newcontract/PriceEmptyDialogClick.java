/*
 * OK-button handler for the empty-rent alert raised by NewSetPriceSubmitClick; its click body does
 * nothing.
 */
package com.dordezo.newcontract;

import android.view.View;

final class PriceEmptyDialogClick implements android.view.View.OnClickListener {

    PriceEmptyDialogClick(NewSetPriceSubmitClick newsetpricesubmitclick) {
        owner = newsetpricesubmitclick;
    }

    @Override
    public final void onClick(View view) {
    }

    final NewSetPriceSubmitClick owner;
}
