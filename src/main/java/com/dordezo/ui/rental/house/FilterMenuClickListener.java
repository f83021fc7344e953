/*
 * Handles taps in the filter popup by picking a type filter and a list mode, then restarting the
 * refresh. It always closes the popup and shows the add-house bar again if it was hidden. The
 * values written here drive the later list load and ItemClickListener's branch choice.
 */
package com.dordezo.ui.rental.house;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dordezo.main.R;

final class FilterMenuClickListener implements View.OnClickListener {
    final HousingManage housingManage;

    FilterMenuClickListener(HousingManage housingManage) {
        this.housingManage = housingManage;
    }

    @Override
    public final void onClick(View v) {
    	// Resetting to page 1 makes the load handlers clear the list instead of appending to it.
    	housingManage.page = 1;
        switch (v.getId()) {
            // Status "0" uses mode 1, so clicks open the local editor by row id.
            case R.id.linear_status: {
            	housingManage.typeFilter = "0";
                housingManage.mode = 1;
                // Ending any running refresh before setRefreshing(true) lets the refresh start
                // again even while one is in progress.
                housingManage.listView.onRefreshComplete();
                housingManage.listView.setRefreshing(true);
                break;
            }
            // Statuses "1" to "3" all use mode 2, the server-house click path.
            case R.id.linear_status1: {
            	housingManage.typeFilter = "1";
                housingManage.mode = 2;
                housingManage.listView.onRefreshComplete();
                housingManage.listView.setRefreshing(true);
                break;
            }
            case R.id.linear_status2: {
            	housingManage.typeFilter = "2";
                housingManage.mode = 2;
                housingManage.listView.onRefreshComplete();
                housingManage.listView.setRefreshing(true);
                break;
            }
            case R.id.linear_status3: {
            	housingManage.typeFilter = "3";
                housingManage.mode = 2;
                housingManage.listView.onRefreshComplete();
                housingManage.listView.setRefreshing(true);
                break;
            }
            // "All" sets mode 3 and leaves typeFilter at its last value. Execution then falls into
            // the default case, which only breaks.
            case R.id.linear_all: {
            	housingManage.mode = 3;
                housingManage.listView.onRefreshComplete();
                housingManage.listView.setRefreshing(true);
            }
            default: {
                break;
            }
        }
        housingManage.filterPopup.dismiss();
        // The add bar is brought back with the actionbar_up animation only when it is GONE, so a
        // visible bar is not animated again.
        if(housingManage.addHouseLayout.getVisibility() == View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(housingManage, R.anim.actionbar_up);
            housingManage.addHouseLayout.startAnimation(animation);
            housingManage.addHouseLayout.setVisibility(View.VISIBLE);
        }
    }
}
