/*
 * On click, only sets the slide-right transition on the add-card screen; it neither finishes nor
 * starts any activity.
 */
package com.dordezo.withdrawdeposit;

import android.view.View;

import com.dordezo.main.R;

final class BackAnimClickListener implements View.OnClickListener {
    final AddBackCard card;

    BackAnimClickListener(AddBackCard card) {
        this.card = card;
    }

    @Override
    public final void onClick(View v) {
        card.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
