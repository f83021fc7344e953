/*
 * Each click flips HouseInformation.isEnabled, where true means expanded, swaps the button icon,
 * and shows or hides the public amenity grid.
 */
package com.dordezo.ui.search.house;

import android.view.View;

import com.dordezo.main.R;

// Toggles the expanded state of the amenity grids.
final class ExpandToggleListener implements View.OnClickListener {
    final HouseInformation house;

    ExpandToggleListener(HouseInformation information) {
        house = information;
    }

    @Override
    public final void onClick(View v) {
        // Clicks are ignored until HouseDetailResponseHandler has created dataHelper after a
        // detail reply.
        if (house.dataHelper != null) {
            if (house.isEnabled) {
                house.dataHelper.notifyDataSetChanged();
                house.isEnabled = false;
                house.expandCollapseButton.setImageDrawable(house.getResources().getDrawable(R.drawable.ic_expand_large_holo_light));
                house.publicConfigLayout.setVisibility(View.GONE);
                return;
            }
            house.dataHelper.notifyDataSetChanged();
            house.isEnabled = true;
            house.expandCollapseButton.setImageDrawable(house.getResources().getDrawable(R.drawable.ic_collapse_large_holo_light));
            // On expand, the public grid appears only when there are house-wide items; an empty
            // list keeps it hidden.
            if (house.houseList.size() != 0) {
                house.publicConfigLayout.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
    }
}
