/*
 * After the code step succeeds, passes the amount, bank name and bank number from the intent that
 * launched GetCodeNext on to DepositInfomation, then closes the code screen.
 */
package com.dordezo.withdrawdeposit;

import android.content.Intent;

import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class NextStepCallback implements JsonCallback {
    final GetCodeNext next;

    NextStepCallback(GetCodeNext getCodeNext) {
        this.next = getCodeNext;
    }

    @Override
    public final void handle(JSONObject obj) {
        Intent intent = new Intent();
        // getStringExtra returns null for a missing key, and that null is passed on as it is.
        intent.putExtra("amount", next.launchIntent.getStringExtra("amount"));
        intent.putExtra("backName", next.launchIntent.getStringExtra("backName"));
        intent.putExtra("backNum", next.launchIntent.getStringExtra("backNum"));
        intent.setClass(next, DepositInfomation.class);
        next.startActivity(intent);
        next.finish();
    }
}
