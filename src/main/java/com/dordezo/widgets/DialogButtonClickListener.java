package com.dordezo.widgets;

import android.content.DialogInterface;
import android.view.View;

/**
 * Hands a button click to a DialogInterface.OnClickListener with the dialog and the button.
 */
final class DialogButtonClickListener implements View.OnClickListener
{

    final MAlertDialog dialog;
    private final DialogInterface.OnClickListener listener;
    private final int which;

    DialogButtonClickListener(MAlertDialog dialog, DialogInterface.OnClickListener listener, int which)
    {
        this.dialog = dialog;
        this.listener = listener;
        this.which = which;
    }

    @Override
    public final void onClick(View v)
    {
        listener.onClick(dialog.alertDialog, which);
    }

}
