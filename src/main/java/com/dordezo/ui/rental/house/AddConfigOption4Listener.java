package com.dordezo.ui.rental.house;

import android.view.View;
import android.widget.CheckBox;

import com.dordezo.main.R;

/**
 * Sets setting.tv to 4, restores the selected menu item's normal text colour, then refreshes the
 * config views.
 */
final class AddConfigOption4Listener implements View.OnClickListener {
	final StepAddConfig config;

	AddConfigOption4Listener(StepAddConfig config) {
		super();
		this.config = config;
	}

	@Override
	public final void onClick(View v) {
		config.tvCheck.setText("x4");
		CheckBox checkBox = config.menuChecks.get(config.selectedIndex);
		checkBox.setTextColor(config.getResources().getColor(R.color.config_menu_text_nor));
		config.app.cacheModel.setting.tv = 4;
		// Runs after setting.tv is set so the refreshed views show the new count.
		config.updateConfigViews();
	}
}
