/*
 * On any focus change of the card-holder field, shows its cursor and its clear icon, resets the
 * bank-name icon to the edit image and hides the card-number clear icon.
 */
package com.dordezo.withdrawdeposit;

import android.view.View;

import com.dordezo.main.R;

final class CardHolderFocusListener implements View.OnFocusChangeListener {
    final AddBackCard card;

    CardHolderFocusListener(AddBackCard card) {
        this.card = card;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        card.nameEdit.setCursorVisible(true);
        card.nameClearIcon.setVisibility(View.VISIBLE);
        card.bankNameClearIcon.setImageDrawable(card.getResources().getDrawable(R.drawable.bianji));
        card.numClearIcon.setVisibility(View.INVISIBLE);
    }
}
