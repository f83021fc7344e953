/*
 * On any focus change of the verification-code field, whether gained or lost, shows its cursor,
 * resets the bank-name icon to the edit image and hides the name and number clear icons.
 */
package com.dordezo.withdrawdeposit;

import android.view.View;

import com.dordezo.main.R;

final class CaptchaFocusListener implements View.OnFocusChangeListener {
    final AddBackCard card;

    CaptchaFocusListener(AddBackCard card) {
        this.card = card;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        card.codeEdit.setCursorVisible(true);
        card.bankNameClearIcon.setImageDrawable(card.getResources().getDrawable(R.drawable.bianji));
        card.nameClearIcon.setVisibility(View.INVISIBLE);
        card.numClearIcon.setVisibility(View.INVISIBLE);
    }
}
