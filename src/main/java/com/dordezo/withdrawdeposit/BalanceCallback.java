/*
 * Fills the DepositMoney screen from a balance response: shows the available amount, records
 * whether a card is bound and, if so, shows its issuer and masked number, then styles the withdraw
 * button by whether the balance is positive.
 */
package com.dordezo.withdrawdeposit;

import android.text.TextUtils;

import com.dordezo.main.R;
import com.dordezo.utils.JsonCallback;
import com.dordezo.utils.PayUtils;

import org.json.JSONObject;

final class BalanceCallback implements JsonCallback {
    final DepositMoney money;

    BalanceCallback(DepositMoney depositMoney) {
        this.money = depositMoney;
    }

    @Override
    public final void handle(JSONObject obj) {
        money.balanceText.setText("¥" + obj.optString("available"));
        // parseBoolean is true only for "true", ignoring case, so a missing hasCard counts as no
        // card.
        money.hasBackCard = Boolean.parseBoolean(obj.optString("hasCard"));
        if (money.hasBackCard) {
            money.backNameText.setText(obj.optString("cardIssue"));
            String bankNum = obj.optString("cardNo").replaceAll(" ", "");
            if (!TextUtils.isEmpty(bankNum) && bankNum.length() > 0) {
            	// Keeps only the last four characters, e.g. "6222 0000 1234" becomes "****1234";
            	// substring needs at least four characters here.
            	money.backNumberText.setText("****" + bankNum.substring(bankNum.length() - 4));
            }
        }
        if (PayUtils.toInt(obj.optString("available")) > 0) {
        	money.withdrawButton.setBackgroundResource(R.drawable.user_register_btn_bg);
        	money.withdrawButton.setTextColor(-1);
        } else {
        	money.withdrawButton.setBackgroundResource(R.drawable.grank_btn);
        	money.withdrawButton.setTextColor(-1);
        	money.withdrawButton.setClickable(false);
        }
    }
}
