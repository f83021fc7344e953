/*
 * OK-button handler for the missing rent-type alert raised by NewSetPriceSubmitClick; its click
 * body does nothing.
 */
package com.dordezo.newcontract;

import android.view.View;

final class RentTypeDialogClick implements android.view.View.OnClickListener {

    RentTypeDialogClick(NewSetPriceSubmitClick newsetpricesubmitclick) {
        owner = newsetpricesubmitclick;
    }

    @Override
    public final void onClick(View view) {
    }

    final NewSetPriceSubmitClick owner;
}
