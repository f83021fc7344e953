/*
 * Click handler that asks its NewSetPrice screen to show the pay-style dialog and holds no other
 * state.
 */
package com.dordezo.newcontract;

import android.view.View;

final class NewSetPriceDateClick implements android.view.View.OnClickListener {

    NewSetPriceDateClick(NewSetPrice newsetprice) {
        owner = newsetprice;
    }

    @Override
    public final void onClick(View view) {
        owner.showPayStyleDialog();
    }

    final NewSetPrice owner;
}
