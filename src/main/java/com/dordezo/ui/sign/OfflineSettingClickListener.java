/*
 * Opens SettingOfflinePayment with the current transaction's total, id, offline amount and
 * rent-card subsidy, using request code 13 so the result comes back to PaymentDetails.
 */
package com.dordezo.ui.sign;

import android.content.Intent;
import android.view.View;

import com.dordezo.main.R;

/**
 * 线下支付
 */
final class OfflineSettingClickListener implements View.OnClickListener {

	final PaymentDetails paymentDetails;

	OfflineSettingClickListener(PaymentDetails host) {
		this.paymentDetails = host;
	}

	@Override
	public final void onClick(View arg0) {
		// A zero total makes the tap do nothing. The guard reads the host's totalAmount field,
		// while the extra sends paymentTxInfo.totalAmount.
		if (paymentDetails.totalAmount != 0) {
			Intent intent = new Intent(paymentDetails,
					SettingOfflinePayment.class);
			intent.putExtra("totalAmount",
					paymentDetails.paymentTxInfo.totalAmount);// 该次支付总金额
			intent.putExtra("paymentTxId",
					paymentDetails.paymentTxInfo.paymentTxId);// 该次支付的txId
			intent.putExtra("offlineAmount",
					paymentDetails.paymentTxInfo.offlineAmount);// 该次线下支付总金额
			intent.putExtra("rentCardSubsidy", paymentDetails.rentCardAmount);// 租赁卡补贴
			paymentDetails.startActivityForResult(intent, 13);
			paymentDetails.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
		}
	}
}
