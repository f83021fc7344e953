/*
 * Handles the second orientation radio group. A choice sets the filter's orientation text and
 * clears the first orientation group, so only one orientation stays checked overall. The last id
 * is tracked in orientationOtherChecked.
 */
package com.dordezo.searchview;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.dordezo.main.R;

/** 朝向控件Group2监听 */
final class OrientationOtherRadioListener implements OnCheckedChangeListener {
    final SearchBarViewOther searchBar;

    OrientationOtherRadioListener(SearchBarViewOther searchBarView) {
        searchBar = searchBarView;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if(searchBar.orientationOtherChecked != checkedId) {
            if(checkedId == R.id.rb_orientation_dn) {/**东南*/
                searchBar.filter.orientation = "东南";
                searchBar.filterActive = true;
                searchBar.orientationGroup.clearCheck();
            }
            else if(checkedId == R.id.rb_orientation_other) {/**其他*/
                searchBar.filter.orientation = "other";
                searchBar.orientationGroup.clearCheck();
            }
        }

        searchBar.orientationOtherChecked = checkedId;
    }
}
