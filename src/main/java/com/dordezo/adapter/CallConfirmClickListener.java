/*
 * Reaches the outer adapter through owner.owner, so the dialog, the items list and the context all
 * come from one adapter. The dialog closes before dialing.
 */
package com.dordezo.adapter;

import android.app.Activity;
import android.view.View;

import com.dordezo.utils.PayUtils;

/**
 * Confirms the call: dismisses the adapter's dialog and dials the row's phone.
 */
final class CallConfirmClickListener implements android.view.View.OnClickListener {
    final CallPhoneClickListener owner;
    private final int position;

    CallConfirmClickListener(CallPhoneClickListener callphoneclicklistener, int i)
    {
        owner = callphoneclicklistener;
        position = i;
    }

    @Override
    public final void onClick(View view)
    {
        owner.owner.dialog.dismiss();
        // position is fixed at construction. The adapter's context must be an Activity, or the
        // cast throws ClassCastException.
        PayUtils.dial(owner.owner.items.get(position).phone, (Activity)owner.owner.context);
    }
}
