/*
 * Copies the oven switch's checked state straight into the shared cached setting, without
 * refreshing any view.
 */
package com.dordezo.ui.rental.house;

import android.widget.CompoundButton;

final class ToggleOvenListener implements CompoundButton.OnCheckedChangeListener {
	final StepAddConfig config;

	ToggleOvenListener(StepAddConfig config) {
		this.config = config;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Runs on every change, including programmatic setChecked calls.
		config.app.cacheModel.setting.oven = isChecked;
	}
}
