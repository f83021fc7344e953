/*
 * Closes the call dialog that CallPhoneClickListener stored on its adapter, reaching it through
 * the owning listener.
 */
package com.dordezo.adapter;

import android.view.View;

 final class DismissDialogListener implements android.view.View.OnClickListener {
    final CallPhoneClickListener owner;

    DismissDialogListener(CallPhoneClickListener ratelisttenantadapter_callphonelistener)
    {
        owner = ratelisttenantadapter_callphonelistener;
    }

    @Override
    public final void onClick(View view)
    {
    	owner.owner.dialog.dismiss();
    }
}
