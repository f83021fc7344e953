/*
 * Closes the house detail screen when the view is clicked, with the slide-right exit animation.
 */
package com.dordezo.ui.search.house;

import android.view.View;

import com.dordezo.main.R;

final class HouseInfoCloseListener implements View.OnClickListener {

    final SeekHouseInformation activity;

    HouseInfoCloseListener(SeekHouseInformation activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
        // This runs straight after finish so the animation applies to this activity's exit.
        this.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
