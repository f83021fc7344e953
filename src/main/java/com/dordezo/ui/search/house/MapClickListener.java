/*
 * Opens the POI map screen for the house on the seek-house screen, passing its coordinates,
 * address and community name, with a push-left transition.
 */
package com.dordezo.ui.search.house;

import android.content.Intent;
import android.view.View;

import com.dordezo.main.R;

final class MapClickListener implements View.OnClickListener {

  final SeekHouseInformation owner;

  MapClickListener(final SeekHouseInformation owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    Intent intent2 = new Intent(this.owner, PoiSearchActivity.class);
    double x;
    double y;
    // Both positions must parse as doubles; a null or malformed value returns early, so the tap
    // does nothing.
    try {
      x = Double.parseDouble(this.owner.house.positionX);
      y = Double.parseDouble(this.owner.house.positionY);
    } catch (NumberFormatException e) {
      return;
    } catch (NullPointerException e) {
      return;
    }
    intent2.putExtra("x", x);
    intent2.putExtra("y", y);
    intent2.putExtra("address", this.owner.house.address);
    intent2.putExtra("communityName", this.owner.house.communityName);
    this.owner.startActivity(intent2);
    this.owner.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
  }
}
