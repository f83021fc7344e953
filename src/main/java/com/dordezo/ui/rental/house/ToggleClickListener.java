package com.dordezo.ui.rental.house;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {
	final HousingManage housingManage;

	ToggleClickListener(HousingManage housingManage) {
		this.housingManage = housingManage;
	}

	/**
	 * showPopup receives the activity itself as its argument.
	 */
	@Override
	public final void onClick(View v) {
		HousingManage.showPopup(housingManage, housingManage);
	}
}
