/*
 * A click handler with no effect; the constructor only stores the signing page.
 */
package com.dordezo.ui.sign;

import android.view.View;

/**
 * No-op click listener.
 */
final class StepOneApplyNoopListener implements View.OnClickListener {
    private final StepOneApplySigning signing;

    StepOneApplyNoopListener(final StepOneApplySigning signing) {
        this.signing = signing;
    }

    @Override
    public final void onClick(final View v) {
        // No-op.
    }
}
