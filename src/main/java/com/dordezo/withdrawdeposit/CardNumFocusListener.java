/*
 * On any focus change of the card-number field, shows its cursor and its clear icon, resets the
 * bank-name icon to the edit image and hides the holder-name clear icon.
 */
package com.dordezo.withdrawdeposit;

import android.view.View;

import com.dordezo.main.R;

final class CardNumFocusListener implements View.OnFocusChangeListener {
    final AddBackCard card;

    CardNumFocusListener(AddBackCard card) {
        this.card = card;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        card.numEdit.setCursorVisible(true);
        card.numClearIcon.setVisibility(View.VISIBLE);
        card.bankNameClearIcon.setImageDrawable(card.getResources().getDrawable(R.drawable.bianji));
        card.nameClearIcon.setVisibility(View.INVISIBLE);
    }
}
