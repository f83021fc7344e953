/*
 * Reports share index 2 to the caller's listener, then closes the dialog held in ShareDialog's
 * static field.
 */
package com.dordezo.widgets;

import android.view.View;

final class QzoneClickListener implements View.OnClickListener
{

    private final IndexChangeListener listener;
    
    QzoneClickListener(IndexChangeListener listener)
    {
        this.listener = listener;
    }
    
    @Override
    public final void onClick(View v)
    {
        listener.onIndexChanged(2);
        ShareDialog.dialog.dismiss();
    }

}
