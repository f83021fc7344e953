/*
 * Maps the common house-type buttons onto the panel's FilterParams and keeps them exclusive with
 * the extension group that holds the 4+ button. For example, checking the two-room button sets
 * houseType to "[2,2]" and roomCount to 2, then clears the other group.
 */
package com.dordezo.searchview;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.dordezo.main.R;

final class HouseTypeCheckedListener implements OnCheckedChangeListener {

	final SearchBarViewOther other;
	
	HouseTypeCheckedListener(SearchBarViewOther parent) {
		other = parent;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Repeated events for the already recorded id are ignored. The id is still stored
        // afterwards, including -1 when clearCheck empties the group.
        if (other.houseTypeChecked != checkedId) {
            switch (checkedId) {
                case R.id.rb_houseType_unl:
                    other.filter.houseType = "";
                    other.filter.roomCount = 0;
                    // clearCheck makes the other group's listener fire with -1, which matches no
                    // button there, so that listener only records -1 and leaves the filter alone.
                    other.houseTypeOtherGroup.clearCheck();
                    break;
                case R.id.rb_houseType_1:
                	other.filter.houseType = "[1,1]";
                	other.filter.roomCount = 1;
                    other.houseTypeOtherGroup.clearCheck();
                    other.filterActive = true;
                    break;
                case R.id.rb_houseType_2:
                	other.filter.houseType = "[2,2]";
                	other.filter.roomCount = 2;
                    other.houseTypeOtherGroup.clearCheck();
                    other.filterActive = true;
                    break;
                case R.id.rb_houseType_3:
                	other.filter.houseType = "[3,3]";
                	other.filter.roomCount = 3;
                    other.houseTypeOtherGroup.clearCheck();
                    other.filterActive = true;
                    break;
                default:
                    break;
            }
        }
        other.houseTypeChecked = checkedId;
	}
}
