package com.dordezo.ui.rental.house;

import android.view.View;
import android.widget.CheckBox;

import com.dordezo.main.R;

/**
 * Sets setting.wardrobe to 1, restores the selected menu item's normal text colour, then
 * refreshes the config views.
 */
final class SecondLabelValue1Click implements View.OnClickListener {
	final StepAddConfig config;

	SecondLabelValue1Click(StepAddConfig config) {
		super();
		this.config = config;
	}

	@Override
	public final void onClick(View v) {
		config.cabinetCheck.setText("x1");
		CheckBox checkBox = config.menuChecks.get(config.selectedIndex);
		checkBox.setTextColor(config.getResources().getColor(R.color.config_menu_text_nor));
		config.app.cacheModel.setting.wardrobe = 1;
		config.updateConfigViews();
	}
}
