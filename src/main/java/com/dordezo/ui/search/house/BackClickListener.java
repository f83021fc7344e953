/*
 * Closes PoiSearchActivity on click with the right-push animation pair, the reverse of the
 * left-push pair used to open screens here.
 */
package com.dordezo.ui.search.house;

import android.view.View;

import com.dordezo.main.R;

final class BackClickListener implements android.view.View.OnClickListener
{
    final PoiSearchActivity activity;

    BackClickListener(PoiSearchActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        activity.finish();
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
