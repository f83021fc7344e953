/*
 * Reloads the full house list through HousingManage.loadAll when the bound view is clicked.
 */
package com.dordezo.ui.rental.house;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final HousingManage housingManage;

    RefreshClickListener(HousingManage housingManage) {
        this.housingManage = housingManage;
    }

    @Override
    public final void onClick(View v) {
        housingManage.loadAll();
    }
}
