/*
 * Logs a map event on every tap, then opens the POI map screen for the house detail with its
 * coordinates, address and community name.
 */
package com.dordezo.ui.search.house;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.utils.PayUtils;
import com.dordezo.utils.StatisticsManager;

final class MapNavigateListener implements View.OnClickListener {

  final HouseInformation owner;

  MapNavigateListener(final HouseInformation owner) { this.owner = owner; }

  @Override
  public final void onClick(View v) {
    StatisticsManager.getInstance(owner);
    StatisticsManager.trackMap();
    if (!TextUtils.isEmpty(owner.houseDetail.positionX) 
        && !TextUtils.isEmpty(owner.houseDetail.positionY)) {
      Intent intent = new Intent(owner,PoiSearchActivity.class);
      intent.putExtra("x", PayUtils.toDouble(owner.houseDetail.positionX));
      intent.putExtra("y", PayUtils.toDouble(owner.houseDetail.positionY));
      intent.putExtra("address", owner.houseDetail.address);
      intent.putExtra("communityName", owner.houseDetail.communityName);
      owner.startActivity(intent);
      owner.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
  }
}
