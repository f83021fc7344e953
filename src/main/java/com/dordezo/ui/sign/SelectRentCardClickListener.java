/*
 * Opens SelectRentCard for the current paymentTxId when the total is non-zero. enterType is
 * "PaymentDetails", and request code 12 returns the result to PaymentDetails.
 */
package com.dordezo.ui.sign;

import android.content.Intent;
import android.view.View;

import com.dordezo.main.R;

/**
 * 选择租赁卡
 */
final class SelectRentCardClickListener implements View.OnClickListener {

	final PaymentDetails paymentDetails;

	SelectRentCardClickListener(PaymentDetails host) {
		this.paymentDetails = host;
	}

	@Override
	public final void onClick(View arg0) {
		if (paymentDetails.totalAmount != 0) {
			Intent intent = new Intent(paymentDetails, SelectRentCard.class);
			intent.putExtra("paymentTxId",
					paymentDetails.paymentTxInfo.paymentTxId);
			intent.putExtra("enterType", "PaymentDetails");
			paymentDetails.startActivityForResult(intent, 12);
			paymentDetails.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
		}
	}
}
