/*
 * Handles the first orientation radio group. Each choice stores a direction string in the shared
 * filter and clears the second orientation group so the two groups never both show a selection.
 * The current id is remembered in orientationChecked, which lets repeated events be ignored.
 */
package com.dordezo.searchview;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.dordezo.main.R;

// 朝向选择按钮监听
final class OrientationRadioListener implements OnCheckedChangeListener {
    final SearchBarViewOther searchBar;

    OrientationRadioListener(SearchBarViewOther searchBarView) {
        searchBar = searchBarView;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only a change of id rewrites the filter. Equal ids, such as a second event for the same
        // button, fall through to the bookkeeping below.
        if(searchBar.orientationChecked != checkedId) {
            switch(checkedId) {
                // Unlimited empties the orientation string but leaves filterActive as it was. Each
                // direction sets it to true.
                case R.id.rb_orientation_unl:/**朝向不限*/
                    searchBar.filter.orientation = "";
                    searchBar.orientationOtherGroup.clearCheck();
                    break;
                case R.id.rb_orientation_d:/**东*/
                    searchBar.filter.orientation = "东";
                    searchBar.orientationOtherGroup.clearCheck();
                    searchBar.filterActive = true;
                    break;
                case R.id.rb_orientation_n:/**南*/
                    searchBar.filter.orientation = "南";
                    searchBar.orientationOtherGroup.clearCheck();
                    searchBar.filterActive = true;
                    break;
                case R.id.rb_orientation_x:/**西*/
                    searchBar.filter.orientation = "西";
                    searchBar.orientationOtherGroup.clearCheck();
                    searchBar.filterActive = true;
                    break;
                default:
                    break;
            }
        }

        // The id is saved for every event, including -1 from a clearCheck, so the next real pick
        // always differs from the stored value.
        searchBar.orientationChecked = checkedId;
    }
}
