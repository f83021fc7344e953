/*
 * Handles check changes in the first area radio group of SearchBarViewOther. Each choice writes a
 * range string and a key into the shared filter object and clears the second area group, so only
 * one area button across both groups stays checked. The last id seen is kept in areaChecked, so a
 * repeated event for the same button changes nothing.
 */
package com.dordezo.searchview;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.dordezo.main.R;

// 面积选择按钮监听
final class AreaRadioListener implements OnCheckedChangeListener {
    final SearchBarViewOther searchBar;

    AreaRadioListener(SearchBarViewOther searchBarView) {
        searchBar = searchBarView;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Acts only when the id differs from the last recorded one. Clearing the other group fires
        // that group's own listener, and this guard keeps a repeated id from rewriting the filter.
        if(searchBar.areaChecked != checkedId) {
            switch(checkedId) {
                // Ranges use "*" for an open end, so "[*,30]" means 30 or below. Each key is the
                // bounds joined by an underscore.
                case R.id.rb_area30:/** 30以下 */
                    searchBar.areaOtherGroup.clearCheck();
                    searchBar.filter.areaRange = "[*,30]";
                    searchBar.filter.areaKey = "30";
                    searchBar.filterActive = true;
                    break;
                case R.id.rb_area30To50:/** 30-50 */
                    searchBar.filter.areaRange = "[30,50]";
                    searchBar.filter.areaKey = "30_50";
                    searchBar.areaOtherGroup.clearCheck();
                    searchBar.filterActive = true;
                    break;
                case R.id.rb_area50To70:/** 50-70 */
                    searchBar.filter.areaRange = "[50,70]";
                    searchBar.filter.areaKey = "50_70";
                    searchBar.areaOtherGroup.clearCheck();
                    searchBar.filterActive = true;
                    break;
                // The unlimited choice empties both range and key but leaves filterActive
                // unchanged. The three ranged choices set it to true.
                case R.id.rb_area_unl:/** 不限 */
                    searchBar.filter.areaRange = "";
                    searchBar.filter.areaKey = "";
                    searchBar.areaOtherGroup.clearCheck();
                    break;
                default:
                    break;
            }
        }

        // The id is stored even when no case matches, for example -1 after the group is cleared,
        // so a later check of the same button counts as a change.
        searchBar.areaChecked = checkedId;
    }
}
