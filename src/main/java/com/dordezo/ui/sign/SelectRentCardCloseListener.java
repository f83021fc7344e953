/*
 * Closes the rent card page without applying a card. The result code 0 equals
 * Activity.RESULT_CANCELED, and the exit uses the push-right animation.
 */
package com.dordezo.ui.sign;

import android.view.View;

import com.dordezo.main.R;

/**
 * The listener for closing the card page.
 */
final class SelectRentCardCloseListener implements View.OnClickListener {
    private final SelectRentCard card;

    SelectRentCardCloseListener(final SelectRentCard card) {
        this.card = card;
    }

    @Override
    public final void onClick(final View v) {
        card.setResult(0);
        card.finish();
        card.overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }
}
