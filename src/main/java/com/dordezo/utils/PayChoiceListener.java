/*
 * Turns a list position in the payment dialog into a callback call, then dismisses the shared
 * PayUtils.payDialog.
 */
package com.dordezo.utils;

import android.content.DialogInterface;

final class PayChoiceListener implements DialogInterface.OnClickListener {
	private final PayChoiceCallback callback;

	PayChoiceListener(PayChoiceCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Positions follow the item order in PayUtils. Positions 0 to 3 give months 1, 3, 6 and
		// 12, each with pay type "1", and any other value does nothing.
		switch (which) {
		case 0:
			callback.onSelected("1", "1");
			PayUtils.payDialog.dismiss();
			break;
		case 1:
			callback.onSelected("1", "3");
			PayUtils.payDialog.dismiss();
			break;
		case 2:
			callback.onSelected("1", "6");
			PayUtils.payDialog.dismiss();
			break;
		case 3:
			callback.onSelected("1", "12");
			PayUtils.payDialog.dismiss();
			break;
		default:
			break;
		}
	}
}
