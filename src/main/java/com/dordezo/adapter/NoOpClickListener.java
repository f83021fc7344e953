package com.dordezo.adapter;

import android.view.View;

/**
 * Does nothing on click, but setting it makes the view clickable, so taps stop there.
 */
final class NoOpClickListener implements android.view.View.OnClickListener{
    final OutSelledClickListener owner;

    NoOpClickListener(OutSelledClickListener outselledclicklistener)
    {
        owner = outselledclicklistener;
    }

    @Override
    public final void onClick(View view)
    {
    }
}
