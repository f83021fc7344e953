/*
 * Handles the "x5+" TV choice: it labels the TV check, restores the selected menu item's normal
 * text colour, stores the count in the shared cache model and refreshes the config views.
 */
package com.dordezo.ui.rental.house;

import android.view.View;
import android.widget.CheckBox;

import com.dordezo.main.R;

final class AddConfigOption5PlusListener implements View.OnClickListener {
	final StepAddConfig config;

	AddConfigOption5PlusListener(StepAddConfig config) {
		super();
		this.config = config;
	}

	@Override
	public final void onClick(View v) {
		config.tvCheck.setText("x5+");
		CheckBox checkBox = config.menuChecks.get(config.selectedIndex);
		checkBox.setTextColor(config.getResources().getColor(R.color.config_menu_text_nor));
		// Stores 6, one past option 5's value, to mark the x5+ choice; it is set before the
		// refresh so the views show it.
		config.app.cacheModel.setting.tv = 6;
		config.updateConfigViews();
	}
}
