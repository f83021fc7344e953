/*
 * Wraps a click handler so the alert dialog closes right after the handler runs, with no
 * animation.
 */
package com.dordezo.widgets;

import android.view.View;

final class DismissClickListener implements View.OnClickListener
{

    final MAlertDialog dialog;
    private final View.OnClickListener listener;
    
    DismissClickListener(MAlertDialog dialog, View.OnClickListener listener)
    {
        this.dialog = dialog;
        this.listener = listener;
    }
    
    @Override
    public final void onClick(View v)
    {
        // The handler runs first, while the dialog is still open.
        listener.onClick(v);
        dialog.alertDialog.dismiss();
    }

}
