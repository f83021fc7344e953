/*
 * Click handler that opens the rental-date dialog on its NewSetPrice screen and does nothing else.
 */
package com.dordezo.newcontract;

import android.view.View;

final class NewSetPriceLeaseClick implements android.view.View.OnClickListener {

    NewSetPriceLeaseClick(NewSetPrice newsetprice) {
        owner = newsetprice;
    }

    @Override
    public final void onClick(View view) {
        owner.showRentalDateDialog();
    }

    final NewSetPrice owner;
}
