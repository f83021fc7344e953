package com.dordezo.ui.rental.house;

import android.view.View;
import android.widget.CheckBox;

import com.dordezo.main.R;

/**
 * Sets setting.sofa to 6 ("x5+"), restores the selected menu item's normal text colour, then
 * refreshes the config views.
 */
final class FourthLabelValue5PlusClick implements View.OnClickListener {
	final StepAddConfig config;

	FourthLabelValue5PlusClick(StepAddConfig config) {
		super();
		this.config = config;
	}

	@Override
	public final void onClick(View v) {
		config.sofaCheck.setText("x5+");
		CheckBox checkBox = config.menuChecks.get(config.selectedIndex);
		checkBox.setTextColor(config.getResources().getColor(R.color.config_menu_text_nor));
		config.app.cacheModel.setting.sofa = 6;
		config.updateConfigViews();
	}
}
