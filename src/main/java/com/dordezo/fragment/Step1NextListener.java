/*
 * Validates the phone field of UserForgetStep1 and, if it passes, posts it to request a
 * password-reset SMS. PageHolder handles the reply.
 */
package com.dordezo.fragment;

import android.text.TextUtils;
import android.view.View;

import com.dordezo.utils.DisplayHelper;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.OfflineDialog;
import com.loopj.android.http.RequestParams;

final class Step1NextListener implements View.OnClickListener {

    final UserForgetStep1 owner;

    Step1NextListener(UserForgetStep1 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Empty input both shakes the layout and shows a message; input that is too short only
        // shows a message.
        if (TextUtils.isEmpty(this.owner.telInput.getText()
                .toString())) {
            this.owner.layout
                    .startAnimation(UserForgetStep1
                            .createShakeAnimation(5));
            OfflineDialog.showOfflineDialog(this.owner,
                    "请填写正确的手机号码",
                    DisplayHelper.getDisplay(this.owner));
        } else if (this.owner.telInput.getText().toString()
                .length() < 11) {
            // Only a lower bound is checked: 10 characters stop here, while 12 or more go on to
            // the request.
            OfflineDialog.showOfflineDialog(this.owner,
                    "手机号码格式不正确，请重新填写",
                    DisplayHelper.getDisplay(this.owner));
        } else {
            RequestParams params = new RequestParams();
            params.put("phone", this.owner.telInput.getText()
                    .toString());
            // A new PageHolder is made for each request, so its callbacks reach this listener and,
            // through it, the activity.
            HttpHelper.post(
                    "https://api.rental.example/user/forgetPwdSMS",
                    params, new PageHolder(this));
        }

    }
}
