/*
 * Back button on the empty-history layout shown by DetailResponseHandler: closes the Detail screen
 * and plays the slide-right exit animation.
 */
package com.dordezo.withdrawdeposit;

import android.view.View;

import com.dordezo.main.R;

final class NoDataBackClickListener implements View.OnClickListener {
    final DetailResponseHandler handler;

    NoDataBackClickListener(DetailResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View v) {
        handler.detail.finish();
        handler.detail.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
