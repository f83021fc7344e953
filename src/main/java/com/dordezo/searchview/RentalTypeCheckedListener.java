/*
 * Writes the rental-type choice into the panel's FilterParams. The unlimited button clears
 * rentalType, deactivates the filter and shows areaLayout; the zz button stores "0" and the hz
 * button stores "1". The -1 that clearCheck reports matches no branch, so it changes nothing.
 */
package com.dordezo.searchview;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.dordezo.main.R;

final class RentalTypeCheckedListener implements OnCheckedChangeListener{

	final SearchBarViewOther other;
	
	RentalTypeCheckedListener(SearchBarViewOther parent) {
		other = parent;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_rentalType_unl) {
            other.filterActive = false;
            other.areaLayout.setVisibility(View.VISIBLE);
            other.filter.rentalType = "";
        } else if (checkedId == R.id.rb_rentalType_zz) {
            other.filterActive = true;
            other.filter.rentalType ="0";
        } else if (checkedId == R.id.rb_rentalType_hz) {
            other.filterActive = true;
            other.filter.rentalType = "1";
        }
	}
}
