/*
 * OK-button handler for the missing start-date alert raised by NewSetPriceSubmitClick; its click
 * body does nothing.
 */
package com.dordezo.newcontract;

import android.view.View;

final class StartDateDialogClick implements android.view.View.OnClickListener {

    StartDateDialogClick(NewSetPriceSubmitClick newsetpricesubmitclick) {
        owner = newsetpricesubmitclick;
    }

    @Override
    public final void onClick(View view) {
    }

    final NewSetPriceSubmitClick owner;
}
