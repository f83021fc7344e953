/*
 * Cancel action of BackClickListener's forced-change dialog; its empty onClick keeps ModifyPwd
 * open.
 */
package com.dordezo.fragment;

import android.view.View;

final class SimpleCancelClickListener implements View.OnClickListener {
    final BackClickListener owner;

    SimpleCancelClickListener(BackClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
