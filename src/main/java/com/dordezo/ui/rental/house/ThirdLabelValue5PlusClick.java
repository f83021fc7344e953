package com.dordezo.ui.rental.house;

import android.view.View;
import android.widget.CheckBox;

import com.dordezo.main.R;

/**
 * Sets setting.airCondition to 6 ("x5+"), restores the selected menu item's normal text colour, then
 * refreshes the config views.
 */
final class ThirdLabelValue5PlusClick implements View.OnClickListener {
	final StepAddConfig config;

	ThirdLabelValue5PlusClick(StepAddConfig config) {
		super();
		this.config = config;
	}

	@Override
	public final void onClick(View v) {
		config.airconCheck.setText("x5+");
		CheckBox checkBox = config.menuChecks.get(config.selectedIndex);
		checkBox.setTextColor(config.getResources().getColor(R.color.config_menu_text_nor));
		config.app.cacheModel.setting.airCondition = 6;
		config.updateConfigViews();
	}
}
