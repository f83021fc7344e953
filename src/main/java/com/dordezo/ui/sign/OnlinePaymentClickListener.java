/*
 * Starts UserOnlinePayment from PaymentDetails when the total is non-zero. It first records an
 * analytics event, then passes the plan item, the optional house info and the transaction id. It
 * also passes the promotion, payable and minimum amounts, and request code 14 returns the result
 * to the host.
 */
package com.dordezo.ui.sign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.utils.StatisticsManager;

/**
 * 线上支付
 */
final class OnlinePaymentClickListener implements View.OnClickListener {

	final PaymentDetails paymentDetails;

	OnlinePaymentClickListener(PaymentDetails host) {
		this.paymentDetails = host;
	}

	@Override
	public final void onClick(View arg0) {
		if (paymentDetails.totalAmount != 0) {
			StatisticsManager.getInstance(paymentDetails);
			StatisticsManager.trackUnionPay();
			Intent intent = new Intent(paymentDetails, UserOnlinePayment.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("PayPlanItemInfo",
					paymentDetails.payPlanItem);
			// House info is optional. When it is absent, UserOnlinePayment reads "houseInfo" as
			// null.
			if (paymentDetails.houseInfo != null) {
				bundle.putSerializable("houseInfo", paymentDetails.houseInfo);
			}
			bundle.putSerializable("paymentTxId",
					paymentDetails.paymentTxInfo.paymentTxId);// 线上支付交易ID
			intent.putExtras(bundle);
			// The receiver reads these as creditAmount, payPrice and minPaidAmount. payPrice also
			// sets its starting remaining amount.
			intent.putExtra("creditAmount", paymentDetails.promotionAmount);// 抵扣
			intent.putExtra("payPrice", paymentDetails.actualPayment);
			intent.putExtra("minPaidAmount",
					paymentDetails.activitySubsidyAmount);// 最小支付金额
			// This enterType tells UserOnlinePayment to write back to, or close, the static
			// PaymentDetails instance.
			intent.putExtra("enterType", "PaymentDetails");
			paymentDetails.startActivityForResult(intent, 14);
			paymentDetails.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
		}
	}
}
