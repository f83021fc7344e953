/*
 * Confirm action of the discard prompt built by BackClickListener. It closes ModifyPwd, dropping
 * the typed passwords, with the same right-slide exit used when the fields are empty.
 */
package com.dordezo.fragment;

import android.view.View;

import com.dordezo.main.R;

final class ExitConfirmClickListener implements View.OnClickListener {

    final BackClickListener owner;

    ExitConfirmClickListener(BackClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.owner.finish();
        this.owner.owner.overridePendingTransition(
                R.anim.push_right_in,
                R.anim.push_right_out);
    }
}
