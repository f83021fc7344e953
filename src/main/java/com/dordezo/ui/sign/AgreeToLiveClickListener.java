/*
 * Asks the user to confirm check-in before anything happens. A click opens a confirmation dialog
 * whose confirm button goes to CheckinClickListener and whose cancel button goes to
 * NoOpClickListener. Both receive this listener, so they reach the page through live.
 */
package com.dordezo.ui.sign;

import android.view.View;

import com.dordezo.widgets.MAlertDialog;

    /**
     * The listener for the agree to live submit button.
     */
    final class AgreeToLiveClickListener implements View.OnClickListener {
        final AgreeToLive live;

        AgreeToLiveClickListener(final AgreeToLive live) {
            this.live = live;
        }

        @Override
        public final void onClick(final View v) {
            new MAlertDialog(live).builder()
                    .setPositiveButton("确定", new CheckinClickListener(this))
                    .setNegativeButton("取消", new NoOpClickListener(this)).setMessage("确定您已入住？")
                    .show();
        }
    }
