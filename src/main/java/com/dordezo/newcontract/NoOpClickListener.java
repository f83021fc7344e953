/*
 * A click handler that does nothing; the screen reference it keeps is never used.
 */
package com.dordezo.newcontract;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
	final NewCreateSignContract contract;

	NoOpClickListener(NewCreateSignContract statements) {
		super();
		this.contract = statements;
	}

	@Override
	public final void onClick(View v) {
		return;
	}

}
