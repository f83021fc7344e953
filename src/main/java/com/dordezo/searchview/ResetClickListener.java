/*
 * Resets the other-filters panel by unchecking all seven radio groups, then clearing the filter
 * strings and filterActive.
 */
package com.dordezo.searchview;

import android.view.View;
import android.view.View.OnClickListener;

final class ResetClickListener implements OnClickListener {

	final SearchBarViewOther other;
	
	ResetClickListener(SearchBarViewOther parent) {
		other = parent;
	}

	@Override
	public final void onClick(View view) {
        other.houseTypeGroup.clearCheck();
        other.houseTypeOtherGroup.clearCheck();
        other.areaGroup.clearCheck();
        other.areaOtherGroup.clearCheck();
        other.orientationGroup.clearCheck();
        other.orientationOtherGroup.clearCheck();
        other.rentalTypeGroup.clearCheck();
        other.areaLayout.setVisibility(View.VISIBLE);
        // These are set directly because the clearCheck calls above fire the rental-type and
        // house-type listeners with -1, and those leave the filter unchanged for -1; the
        // house-type listeners only record -1 as the last id.
        other.filter.rentalType = "";
        other.filter.houseType = "";
        other.filter.areaRange = "";
        other.filter.orientation = "";
        other.filterActive = false;
	}
}
