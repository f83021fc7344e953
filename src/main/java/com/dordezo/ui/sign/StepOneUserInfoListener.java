/*
 * Opens the user information page from the signing page with a push-left animation and waits for
 * its result under request code 988. No extras are passed.
 */
package com.dordezo.ui.sign;

import android.content.Intent;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.user.UserInfomationData;

/**
 * The user info listener.
 */
final class StepOneUserInfoListener implements View.OnClickListener {
    private final StepOneApplySigning signing;

    StepOneUserInfoListener(final StepOneApplySigning signing) {
        this.signing = signing;
    }

    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(signing, UserInfomationData.class);
        signing.startActivityForResult(intent, 988);
        signing.overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }
}
