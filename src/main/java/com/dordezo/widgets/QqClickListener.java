/*
 * Reports share index 3 to the caller's listener, then closes the dialog held in ShareDialog's
 * static field.
 */
package com.dordezo.widgets;

import android.view.View;

final class QqClickListener implements View.OnClickListener
{

    private final IndexChangeListener listener;
    
    QqClickListener(IndexChangeListener listener)
    {
        this.listener = listener;
    }
    
    @Override
    public final void onClick(View v)
    {
        listener.onIndexChanged(3);
        ShareDialog.dialog.dismiss();
    }

}
