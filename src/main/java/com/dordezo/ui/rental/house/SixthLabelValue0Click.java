package com.dordezo.ui.rental.house;

import android.view.View;
import android.widget.CheckBox;

import com.dordezo.main.R;

/**
 * Sets setting.freezer to 0, restores the selected menu item's normal text colour, then
 * refreshes the config views.
 */
final class SixthLabelValue0Click implements View.OnClickListener {
	final StepAddConfig config;

	SixthLabelValue0Click(StepAddConfig config) {
		super();
		this.config = config;
	}

	@Override
	public final void onClick(View v) {
		config.freezerCheck.setText("x0");
		CheckBox checkBox = config.menuChecks.get(config.selectedIndex);
		checkBox.setTextColor(config.getResources().getColor(R.color.config_menu_text_nor));
		config.app.cacheModel.setting.freezer = 0;
		config.updateConfigViews();
	}
}
