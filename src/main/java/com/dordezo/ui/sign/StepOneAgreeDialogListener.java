/*
 * Handles agreement to the signing declaration. It records a statistics event, dismisses the
 * dialog, remembers the agreement in preferences and then submits the contract.
 */
package com.dordezo.ui.sign;

import android.content.DialogInterface;

import com.dordezo.utils.StatisticsManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The listener for agreeing to the signing declaration.
 */
final class StepOneAgreeDialogListener implements DialogInterface.OnClickListener {
    final StepOneSubmitListener owner;

    StepOneAgreeDialogListener(final StepOneSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {

        StatisticsManager.getInstance(owner.signing);
        StatisticsManager.trackSigningAgree();

        owner.signing.dialog.dismiss();
        final Map<String, String> map = new HashMap<String, String>();
        // A stored disclaimer value of 1 makes StepOneSubmitListener skip the declaration dialog
        // on later submissions.
        map.put("disclaimer", "1");
        owner.signing.prefs.saveAll(map);
        owner.signing.submitContract();
    }
}
