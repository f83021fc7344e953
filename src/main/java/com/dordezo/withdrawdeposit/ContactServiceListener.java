/*
 * Click handler that passes the customer-service number, with its extension, to PayUtils.dial
 * along with the MyBackCard screen it holds.
 */
package com.dordezo.withdrawdeposit;

import android.view.View;

import com.dordezo.utils.PayUtils;

/**
 * Help dialog of MyBackCard: calls customer service, extension 1000.
 */
final class ContactServiceListener implements View.OnClickListener {
	final MyBackCard activity;

	ContactServiceListener(MyBackCard activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		PayUtils.dial("4001234567,1000", activity);
	}
}
