/*
 * Reports share index 1 to the caller's listener, then closes the dialog held in ShareDialog's
 * static field.
 */
package com.dordezo.widgets;

import android.view.View;

final class WeChatClickListener implements View.OnClickListener
{

    private final IndexChangeListener listener;
    
    WeChatClickListener(IndexChangeListener listener)
    {
        this.listener = listener;
    }
    
    @Override
    public final void onClick(View v)
    {
        listener.onIndexChanged(1);
        ShareDialog.dialog.dismiss();
    }

}
