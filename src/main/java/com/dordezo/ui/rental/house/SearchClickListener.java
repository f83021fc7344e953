/*
 * Triggers HousingManage.loadLocal on click, which refreshes the list from the local data path.
 */
package com.dordezo.ui.rental.house;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
	final HousingManage housingManage;

	SearchClickListener(HousingManage housingManage) {
		this.housingManage = housingManage;
	}

	@Override
	public final void onClick(View v) {
		housingManage.loadLocal();
	}
}
