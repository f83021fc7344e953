package com.dordezo.newcontract;

import android.view.View;

final class NewSetPriceReloadClick implements android.view.View.OnClickListener {

    NewSetPriceReloadClick(NewSetPrice newsetprice) {
        owner = newsetprice;
    }

    @Override
    public final void onClick(View view) {
        owner.rentalMoneyEdit.setCursorVisible(false);
        // Hides the cursor before opening the date picker, like the other handlers on this screen.
        NewSetPrice.showStartDatePicker(owner);
    }

    final NewSetPrice owner;
}
