/*
 * Closes the add-config step when the confirm button is clicked, returning RESULT_OK to the caller
 * and sliding the screen out to the right.
 */
package com.dordezo.ui.rental.house;

import android.app.Activity;
import android.view.View;

import com.dordezo.main.R;

final class AddConfigConfirmListener implements View.OnClickListener {
	final StepAddConfig config;

	AddConfigConfirmListener(StepAddConfig config) {
		super();
		this.config = config;
	}

	@Override
	public final void onClick(View v) {
		config.setResult(Activity.RESULT_OK);
		// The exit animation is set right after finish so that this step's exit uses the
		// push-right pair.
		config.finish();
		config.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
