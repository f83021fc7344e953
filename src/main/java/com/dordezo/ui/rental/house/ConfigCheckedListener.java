/*
 * Checkbox listener for StepAddConfig that writes the checked state directly into the shared
 * cacheModel setting's computerDesk flag, whichever button it is attached to.
 */
package com.dordezo.ui.rental.house;

import android.widget.CompoundButton;

final class ConfigCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final StepAddConfig config;
	ConfigCheckedListener(StepAddConfig configm) {
		this.config = configm;
	}
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		config.app.cacheModel.setting.computerDesk = isChecked;
	}
}
