/*
 * Click listener for the add-card screen whose onClick does nothing, so clicks on the views it is
 * attached to have no effect.
 */
package com.dordezo.withdrawdeposit;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
    final AddBackCard card;

    EmptyClickListener(AddBackCard card) {
	    this.card = card;
    }

    @Override
    public final void onClick(View v) {
    }
}
