/*
 * Handles a tap on the lease-info entry of PaymentDetails. With house info present, it replaces
 * the payment screen with LeaseDetail. Without it, the tap only closes the payment screen.
 */
package com.dordezo.ui.sign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dordezo.main.R;

/**
 * 租约信息
 */
final class LeaseDetailClickListener implements View.OnClickListener {

	final PaymentDetails paymentDetails;

	LeaseDetailClickListener(PaymentDetails host) {
		this.paymentDetails = host;
	}

	@Override
	public final void onClick(View arg0) {
		if (paymentDetails.houseInfo != null) {
			// The preview step is finished and its static reference cleared, so a later click
			// finds null and skips it.
			if (StepThreePaymentPreview.currentInstance != null) {
				StepThreePaymentPreview.currentInstance.finish();
				StepThreePaymentPreview.currentInstance = null;
			}
			Intent intent = new Intent(paymentDetails, LeaseDetail.class);
			intent.putExtra("contract_code",
					paymentDetails.payPlanItem.contractCode);
			intent.putExtra("isShow", false);
			Bundle bundle = new Bundle();
			bundle.putSerializable("houseInfo", paymentDetails.houseInfo);
			intent.putExtras(bundle);
			// The host is finished before LeaseDetail starts, so Back from LeaseDetail does not
			// return to this payment screen.
			paymentDetails.finish();
			paymentDetails.startActivity(intent);
			paymentDetails.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);

		} else {
			paymentDetails.finish();
			paymentDetails.overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
		}
	}
}
