/*
 * Cancel action of ModifyPwd's discard prompt; its empty onClick keeps the activity and whatever
 * was typed.
 */
package com.dordezo.fragment;

import android.view.View;

final class ExitCancelClickListener implements View.OnClickListener {
    final BackClickListener owner;

    ExitCancelClickListener(BackClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
