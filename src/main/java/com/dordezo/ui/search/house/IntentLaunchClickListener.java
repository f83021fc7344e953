/*
 * Starts the Intent given at construction from the owning HouseInformation on every click, then
 * applies the left push slide transition.
 */
package com.dordezo.ui.search.house;

import android.content.Intent;
import android.view.View;

import com.dordezo.main.R;

final class IntentLaunchClickListener implements View.OnClickListener {
    final HouseInformation owner;
    private final Intent intent;

    IntentLaunchClickListener(HouseInformation paramHouseInformation, Intent paramIntent) {
        this.owner = paramHouseInformation;
        this.intent = paramIntent;
    }

    @Override
    public final void onClick(View paramView) {
        this.owner.startActivity(this.intent);
        this.owner.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
