/*
 * Click listener for StepAddConfig that sets the bed count to two. It labels bedCheck "x2", resets
 * the selected menu entry's text colour, stores 2 in the shared setting and refreshes the config
 * views.
 */
package com.dordezo.ui.rental.house;

import android.view.View;

import com.dordezo.main.R;

final class ConfigClickListener implements View.OnClickListener {
	final StepAddConfig config;
	ConfigClickListener(StepAddConfig configm) {
		this.config = configm;
	}
	@Override
	public final void onClick(View v) {
		config.bedCheck.setText("x2");
		config.menuChecks.get(config.selectedIndex).setTextColor(
				config.getResources().getColor(R.color.config_menu_text_nor));
		config.app.cacheModel.setting.bed = 2;
		config.updateConfigViews();
	}
}
