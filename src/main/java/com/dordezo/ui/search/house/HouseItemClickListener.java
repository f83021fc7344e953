/*
 * Opens a new HouseInformation screen for a tapped list item. Rapid repeat clicks are dropped.
 * Otherwise a recommended-detail statistic is recorded, and the item's houseSellId is passed in
 * the "sellid" extra with a left push transition.
 */
package com.dordezo.ui.search.house;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dordezo.main.R;
import com.dordezo.model.HouseListing;
import com.dordezo.utils.PayUtils;
import com.dordezo.utils.StatisticsManager;

import java.util.ArrayList;

final class HouseItemClickListener implements AdapterView.OnItemClickListener {
    final HouseInformation owner;
    /**
     * Raw list indexed by the adapter position. Each element must be a HouseListing, or the cast
     * in onItemClick fails.
     */
    private final ArrayList houseList;

    HouseItemClickListener(HouseInformation paramHouseInformation, ArrayList paramArrayList) {
        this.owner = paramHouseInformation;
        this.houseList = paramArrayList;
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        if (!PayUtils.isRapidClick()) {
            // The instance is fetched with the activity as context before the static tracking
            // call, and the returned value is not kept.
            StatisticsManager.getInstance(this.owner);
            StatisticsManager.trackRecommendedDetail();
            Intent houseIntent = new Intent(this.owner, HouseInformation.class);
            houseIntent.putExtra("sellid", ((HouseListing) this.houseList.get(paramInt)).houseSellId);
            this.owner.startActivity(houseIntent);
            this.owner.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }
}
