/*
 * Handles a successful add-card response: shows a confirmation toast, opens DepositMoney, then
 * closes the add-card screen with a slide transition.
 */
package com.dordezo.withdrawdeposit;

import android.content.Intent;
import android.widget.Toast;

import com.dordezo.main.R;
import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class AddCardSuccessCallback implements JsonCallback {
    final AddCardClickListener clickListener;

    AddCardSuccessCallback(AddCardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void handle(JSONObject obj) {
        // substring(7, 11) needs a user name of at least 11 characters or it throws; for an
        // 11-digit phone number it yields the last four digits.
        Toast.makeText(
                clickListener.card,
                new StringBuilder("您尾号").append(clickListener.card.globalApp.userName.substring(7, 11)).append("的").append(
                        clickListener.card.cardTypeText.getText().toString()).append("卡已添加成功！").toString(), Toast.LENGTH_LONG).show();
        Intent intent = new Intent(clickListener.card, DepositMoney.class);
        clickListener.card.startActivity(intent);
        clickListener.card.finish();
        clickListener.card.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
