/*
 * Click handler that opens the period dialog on its NewSetPrice screen and does nothing else.
 */
package com.dordezo.newcontract;

import android.view.View;

final class NewSetPriceFinishClick implements android.view.View.OnClickListener {

    NewSetPriceFinishClick(NewSetPrice newsetprice) {
        owner = newsetprice;
    }

    @Override
    public final void onClick(View view) {
        owner.showPeriodDialog();
    }

    final NewSetPrice owner;
}
