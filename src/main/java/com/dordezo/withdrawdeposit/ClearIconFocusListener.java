/*
 * On any focus change of the view it watches, shows the pressed clear image on the bank-name icon
 * and hides the holder-name and card-number clear icons.
 */
package com.dordezo.withdrawdeposit;

import android.view.View;

import com.dordezo.main.R;

final class ClearIconFocusListener implements View.OnFocusChangeListener {
    final AddBackCard card;

    ClearIconFocusListener(AddBackCard card) {
        this.card = card;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        card.bankNameClearIcon.setImageDrawable(card.getResources().getDrawable(R.drawable.search_clear_pressed));
        card.nameClearIcon.setVisibility(View.INVISIBLE);
        card.numClearIcon.setVisibility(View.INVISIBLE);
    }
}
