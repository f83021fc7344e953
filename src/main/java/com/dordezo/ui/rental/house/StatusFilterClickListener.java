/*
 * Reloads the list for whichever type filter the filter popup last stored in
 * HousingManage.typeFilter.
 */
package com.dordezo.ui.rental.house;

import android.view.View;

final class StatusFilterClickListener implements View.OnClickListener {
    final HousingManage housingManage;

    StatusFilterClickListener(HousingManage housingManage) {
        this.housingManage = housingManage;
    }

    @Override
	public final void onClick(View v) {
        housingManage.loadByType(housingManage.typeFilter);
    }
}
