/*
 * Opens the payment screen for one pay-plan row. It records a statistics event, then picks
 * SecondPaymentDetails when that row's actualPayment converts to more than zero and PaymentDetails
 * otherwise. The plan item goes along as a serializable extra, and the result returns to the
 * adapter's activity under request code 453.
 */
package com.dordezo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.model.PayPlanItem;
import com.dordezo.ui.sign.PaymentDetails;
import com.dordezo.ui.sign.SecondPaymentDetails;
import com.dordezo.utils.PayUtils;
import com.dordezo.utils.StatisticsManager;

final class PaymentClickListener implements View.OnClickListener {
    final ContractDetailAdapter2 outer;

	private final int position;
	private final PayPlanItem planItem;

	PaymentClickListener(ContractDetailAdapter2 contractdetailadapter2, 
			int i, PayPlanItem payplanitem) {
		outer = contractdetailadapter2;
		position = i;
		planItem = payplanitem;
	}

	@Override
	public final void onClick(View view) {
		Intent intent;
		StatisticsManager.getInstance(outer.context);
		StatisticsManager.trackRentPayment();
		// The screen choice reads the adapter's list at the stored position rather than planItem.
		if (PayUtils.toInt(outer.contract.payPlans.get(position).actualPayment) > 0)
			intent = new Intent(outer.context, SecondPaymentDetails.class);
		else
			intent = new Intent(outer.context, PaymentDetails.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("PayPlanItemInfo", planItem);
		intent.putExtras(bundle);
		outer.activity.startActivityForResult(intent, 453);
		((Activity)outer.context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
