package com.dordezo.ui.rental.house;

import android.view.View;
import android.widget.CheckBox;

import com.dordezo.main.R;

/**
 * Sets setting.desk to 3, restores the selected menu item's normal text colour, then refreshes the
 * config views.
 */
final class AddConfigHeightOption3Listener implements View.OnClickListener {
	final StepAddConfig config;

	AddConfigHeightOption3Listener(StepAddConfig config) {
		super();
		this.config = config;
	}

	@Override
	public final void onClick(View v) {
		config.bookCheck.setText("x3");
		CheckBox checkBox = config.menuChecks.get(config.selectedIndex);
		checkBox.setTextColor(config.getResources().getColor(R.color.config_menu_text_nor));
		config.app.cacheModel.setting.desk = 3;
		// Runs after setting.desk is set so the refreshed views show the new count.
		config.updateConfigViews();
	}
}
