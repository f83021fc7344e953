/*
 * Confirm action of BackClickListener's forced-change dialog. It wipes the stored login data,
 * opens Login and closes ModifyPwd.
 */
package com.dordezo.fragment;

import android.content.Intent;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.user.Login;
import com.dordezo.utils.SharedPreferencesUtil;

final class SimpleConfirmClickListener implements View.OnClickListener {

    final BackClickListener owner;

    SimpleConfirmClickListener(BackClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        SharedPreferencesUtil sp = new SharedPreferencesUtil(
                this.owner.owner);
        // All five keys are removed before Login starts, so none of the saved name, password, uid,
        // token or photo survive the switch.
        sp.removeKey("userName");
        sp.removeKey("userPwd");
        sp.removeKey("uid");
        sp.removeKey("token");
        sp.removeKey("personPhoto");
        Intent intent = new Intent(this.owner.owner,
                Login.class);
        this.owner.owner.startActivity(intent);
        this.owner.owner.finish();
        this.owner.owner
                .overridePendingTransition(
                        R.anim.push_right_in,
                        R.anim.push_right_out);
    }
}
