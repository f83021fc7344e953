/*
 * Login action of PageHolder's already-registered dialog. It sends the user from UserForgetStep1
 * to Login with the typed phone and selected extras, and it reaches the activity through
 * PageHolder and then Step1NextListener, hence owner.owner.owner.
 */
package com.dordezo.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.user.Login;

final class ExistLoginClickListener implements View.OnClickListener {

    final PageHolder owner;

    ExistLoginClickListener(PageHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent();
        // The phone field is passed as user_name whatever its length, whereas Step1BackListener
        // only passes exactly 11 characters.
        intent.putExtra(
                "user_name",
                this.owner.owner.owner.telInput.getText()
                        .toString());
        intent.putExtra("appiontment", this.owner.owner.owner
                .getIntent().getStringExtra("appiontment"));
        // Only the listed code values forward code and, when non-empty, sellid; any other value,
        // including -1 for a missing extra, forwards neither. The same list appears in PageHolder
        // and Step1BackListener, so keep the three in step.
        if (this.owner.owner.owner.getIntent().getIntExtra(
                "code", -1) == 10
                || this.owner.owner.owner.getIntent()
                .getIntExtra("code", -1) == 8
                || this.owner.owner.owner.getIntent()
                .getIntExtra("code", -1) == 2
                || this.owner.owner.owner.getIntent()
                .getIntExtra("code", -1) == 9
                || this.owner.owner.owner.getIntent()
                .getIntExtra("code", -1) == 7
                || this.owner.owner.owner.getIntent()
                .getIntExtra("code", -1) == 3
                || this.owner.owner.owner.getIntent()
                .getIntExtra("code", -1) == 4) {
            if (!TextUtils.isEmpty(this.owner.owner.owner
                    .getIntent().getStringExtra("sellid"))) {
                intent.putExtra(
                        "sellid",
                        this.owner.owner.owner
                                .getIntent()
                                .getStringExtra("sellid"));
            }
            intent.putExtra("code", this.owner.owner.owner
                    .getIntent().getIntExtra("code", -1));
        }
        intent.setClass(this.owner.owner.owner,Login.class);
        this.owner.owner.owner.startActivity(intent);
        // Finishing after starting Login removes this step from the back stack, so back from Login
        // does not land here again.
        this.owner.owner.owner.finish();
        this.owner.owner.owner.overridePendingTransition(
                R.anim.push_left_in,
                R.anim.push_left_out);
    }

}
