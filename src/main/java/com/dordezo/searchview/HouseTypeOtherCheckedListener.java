/*
 * Handles the extension house-type group. Its 4+ button sets houseType to "[4,*]" and roomCount to
 * 4, clears the common group and marks the filter active; the -1 from clearCheck changes only the
 * stored id.
 */
package com.dordezo.searchview;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.dordezo.main.R;

final class HouseTypeOtherCheckedListener implements OnCheckedChangeListener {

	final SearchBarViewOther other;
	
	HouseTypeOtherCheckedListener(SearchBarViewOther parent) {
		other = parent;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (other.houseTypeOtherChecked != checkedId) {
            if (checkedId == R.id.rb_houseType_4) {
            	other.filter.houseType = "[4,*]";
                other.filter.roomCount = 4;
                other.houseTypeGroup.clearCheck();
                other.filterActive = true;
            }
        }
        other.houseTypeOtherChecked = checkedId;
	}
}
