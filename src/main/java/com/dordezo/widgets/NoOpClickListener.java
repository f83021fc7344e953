package com.dordezo.widgets;

import android.view.View;

/**
 * Does nothing; the dialog button it is set on closes the dialog by itself.
 */
final class NoOpClickListener implements View.OnClickListener
{

    @Override
    public final void onClick(View v)
    {
    }
}
