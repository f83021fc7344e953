/*
 * Reports share index 0 to the caller's listener, then closes the dialog held in ShareDialog's
 * static field.
 */
package com.dordezo.widgets;

import android.view.View;

final class FriendsCircleClickListener implements View.OnClickListener
{

    private final IndexChangeListener listener;
    
    FriendsCircleClickListener(IndexChangeListener listener)
    {
        this.listener = listener;
    }
    
    @Override
    public final void onClick(View v)
    {
        listener.onIndexChanged(0);
        ShareDialog.dialog.dismiss();
    }

}
