/*
 * Records an outbound-share statistic, then starts sharing from the owning HouseInformation
 * screen.
 */
package com.dordezo.ui.search.house;

import android.view.View;

import com.dordezo.utils.StatisticsManager;

final class HouseShareClickListener implements View.OnClickListener {

  final HouseInformation owner;

  HouseShareClickListener(final HouseInformation owner) { this.owner = owner; }

  @Override
  public final void onClick(View v) {
    // The instance is fetched with the screen before the static tracking call.
    StatisticsManager.getInstance(owner);
    StatisticsManager.trackOutShare();
    owner.shareHouse();
  }
}
