/*
 * Handles the second area radio group, which holds the two upper ranges. Picking one writes its
 * range and key into the shared filter, clears the first area group and marks the filter active.
 * The last id is kept in areaOtherChecked to skip repeated events.
 */
package com.dordezo.searchview;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.dordezo.main.R;

//面积选择控件Group2监听
final class AreaUpperRadioListener implements OnCheckedChangeListener{

    final SearchBarViewOther searchBar;

    AreaUpperRadioListener(SearchBarViewOther searchBarView) {
        searchBar = searchBarView;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if(searchBar.areaOtherChecked != checkedId) {
            // Two separate ifs rather than else-if. The ids differ, so at most one branch runs.
            if(checkedId == R.id.rb_area70To90) {/**70-90*/
                searchBar.filter.areaRange = "[70,90]";
                searchBar.filter.areaKey = "70_90";
                searchBar.areaGroup.clearCheck();
                searchBar.filterActive = true;
            }
            if(checkedId == R.id.rb_area90) {/**90以上*/
                searchBar.filter.areaRange = "[90,*]";
                searchBar.filter.areaKey = "90";
                searchBar.areaGroup.clearCheck();
                searchBar.filterActive = true;
            }
        }
        // The id is recorded unconditionally, including the -1 that arrives when the first group's
        // listener clears this group.
        searchBar.areaOtherChecked = checkedId;
    }
}
