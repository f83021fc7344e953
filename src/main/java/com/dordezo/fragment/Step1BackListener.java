/*
 * Back action of UserForgetStep1. It starts Login rather than simply closing, carrying the phone
 * when it has 11 characters and, for the listed codes, code and sellid.
 */
package com.dordezo.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.user.Login;

final class Step1BackListener implements View.OnClickListener {

    final UserForgetStep1 owner;

    Step1BackListener(UserForgetStep1 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.owner,Login.class);
        // Only exactly 11 characters are passed on; shorter or longer input is dropped.
        if (this.owner.telInput.getText().toString().length() == 11) {
            intent.putExtra(
                    "user_name",
                    this.owner.telInput.getText().toString());
        }
        // This is the same code list as in PageHolder and ExistLoginClickListener. A missing code
        // reads as -1 and forwards nothing, so Login then gets at most user_name.
        if (this.owner.getIntent().getIntExtra("code", -1) == 10
                || this.owner.getIntent().getIntExtra(
                "code", -1) == 8
                || this.owner.getIntent().getIntExtra(
                "code", -1) == 2
                || this.owner.getIntent().getIntExtra(
                "code", -1) == 9
                || this.owner.getIntent().getIntExtra(
                "code", -1) == 7
                || this.owner.getIntent().getIntExtra(
                "code", -1) == 3
                || this.owner.getIntent().getIntExtra(
                "code", -1) == 4) {
            if (!TextUtils.isEmpty(this.owner.getIntent()
                    .getStringExtra("sellid"))) {
                intent.putExtra("sellid",
                        this.owner.getIntent()
                                .getStringExtra("sellid"));
            }
            intent.putExtra("code", this.owner.getIntent()
                    .getIntExtra("code", -1));
        }
        this.owner.startActivity(intent);
        // The right-slide animation makes this look like going back, even though Login is started
        // as a new screen.
        this.owner.finish();
        this.owner.overridePendingTransition(
                R.anim.push_right_in, R.anim.push_right_out);
    }
}
