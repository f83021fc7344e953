/*
 * Closes the signing page without setting a result or saving anything. The push-right transition
 * follows finish so it applies to this exit.
 */
package com.dordezo.ui.sign;

import android.view.View;

import com.dordezo.main.R;

/**
 * The listener for closing the page.
 */
final class StepOneCloseListener implements View.OnClickListener {
    private final StepOneApplySigning signing;

    StepOneCloseListener(final StepOneApplySigning signing) {
        this.signing = signing;
    }

    @Override
    public final void onClick(final View v) {
        signing.finish();
        signing.overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }
}
