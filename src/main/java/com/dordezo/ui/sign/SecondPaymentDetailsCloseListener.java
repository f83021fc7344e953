package com.dordezo.ui.sign;

import android.app.Activity;
import android.view.View;

import com.dordezo.main.R;

/**
 * The listener for the close button in the second payment details page.
 */
final class SecondPaymentDetailsCloseListener implements View.OnClickListener {
    private final SecondPaymentDetails owner;

    SecondPaymentDetailsCloseListener(final SecondPaymentDetails owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        // Reports RESULT_CANCELED before finishing. The transition is set right after finish() so
        // that it applies to the exit animation.
        owner.setResult(Activity.RESULT_CANCELED);
        owner.finish();
        owner.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
