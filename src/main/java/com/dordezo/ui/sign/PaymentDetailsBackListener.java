/*
 * Closes PaymentDetails with result code 0, which is Activity.RESULT_CANCELED, and plays a
 * right-slide animation.
 */
package com.dordezo.ui.sign;

import android.view.View;

import com.dordezo.main.R;

/**
 * 监听返回
 */
final class PaymentDetailsBackListener implements View.OnClickListener {

	final PaymentDetails paymentDetails;

	PaymentDetailsBackListener(PaymentDetails host) {
		this.paymentDetails = host;
	}

	@Override
	public final void onClick(View arg0) {
		// The result must be set before finish for the caller to receive it.
		paymentDetails.setResult(0);
		paymentDetails.finish();
		paymentDetails.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);
	}

}
