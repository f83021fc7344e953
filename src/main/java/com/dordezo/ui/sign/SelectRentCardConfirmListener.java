package com.dordezo.ui.sign;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

/**
 * The listener for the confirm button.
 */
final class SelectRentCardConfirmListener implements View.OnClickListener {
    private final SelectRentCard card;

    SelectRentCardConfirmListener(final SelectRentCard card) {
        this.card = card;
    }

    @Override
    public final void onClick(final View v) {
        // The emptiness check uses the trimmed text. Input made only of spaces shows the
        // prompt instead of being submitted.
        if (!TextUtils.isEmpty(card.rewardsCardInput.getText().toString().trim())) {
            SelectRentCard.applyPrepaidCard(card, card.rewardsCardInput.getText().toString().trim());
        } else {
            Toast.makeText(card.getApplicationContext(), "请输入租金卡密码",
                    Toast.LENGTH_LONG).show();
        }
    }
}
