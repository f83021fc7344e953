/*
 * Makes the rent field's cursor visible on click, undoing the hiding done by the other
 * price-screen handlers.
 */
package com.dordezo.newcontract;

import android.view.View;

final class ShowCursorClick implements android.view.View.OnClickListener {

    ShowCursorClick(NewSetPrice newsetprice) {
        owner = newsetprice;
    }

    @Override
    public final void onClick(View view) {
        owner.rentalMoneyEdit.setCursorVisible(true);
    }

    final NewSetPrice owner;
}
