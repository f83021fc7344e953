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
        requestParams.b("uid", card.globalApp.getUid());
        requestParams.b("token", card.globalApp.getToken());
        requestParams.b("cardHolder", card.nameEdit.getText().toString());
        requestParams.b("cardNum", card.numEdit.getText().toString().replaceAll(" ", ""));
        requestParams.b("cardIssue", card.selectedBranch);
        requestParams.b("captcha", card.codeEdit.getText().toString());
        requestParams.b("cardBranch", card.bankNameEdit.getText().toString());
        HttpHelper.request(card, "http://api.rental.example/credit/addCard", requestParams, "处理中...", new AddCardSuccessCallback(this));
    }
}
