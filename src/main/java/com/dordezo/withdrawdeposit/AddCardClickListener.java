/*
 * Submits the add-card form. On click it reads the AddBackCard screen's input fields and session
 * values into request parameters and posts them through HttpHelper. The response goes to
 * AddCardSuccessCallback, which keeps a reference back to this listener so it can reach the same
 * screen.
 */
package com.dordezo.withdrawdeposit;

import android.view.View;

import com.dordezo.utils.HttpHelper;
import com.loopj.android.http.RequestParams;

final class AddCardClickListener implements View.OnClickListener {
    final AddBackCard card;

    AddCardClickListener(AddBackCard card) {
        this.card = card;
    }

    @Override
    public final void onClick(View v) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("uid", card.globalApp.getUid());
        requestParams.put("token", card.globalApp.getToken());
        requestParams.put("cardHolder", card.nameEdit.getText().toString());
        // Strips the spaces that the card-number formatter inserts, so only digits are sent.
        requestParams.put("cardNum", card.numEdit.getText().toString().replaceAll(" ", ""));
        requestParams.put("cardIssue", card.selectedBranch);
        requestParams.put("captcha", card.codeEdit.getText().toString());
        requestParams.put("cardBranch", card.bankNameEdit.getText().toString());
        HttpHelper.request(card, "https://api.rental.example/credit/addCard", requestParams, "处理中...", new AddCardSuccessCallback(this));
    }
}
