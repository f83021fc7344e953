/*
 * Opens the payment screen for the lease's current payment plan. It passes the plan as the
 * serializable PayPlanItemInfo extra and waits for a result under request code 453.
 */
package com.dordezo.ui.sign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.utils.PayUtils;
import com.dordezo.utils.StatisticsManager;

final class PayPlanClickListener implements View.OnClickListener
{
	final LeaseDetail detail;

	PayPlanClickListener(LeaseDetail detail)
	{
		this.detail = detail;
	}

	public final void onClick(View v)
	{
		if (detail.currentPayment != null)
		{
			StatisticsManager.getInstance(detail);
			StatisticsManager.trackRentPayment();
			Intent intent;
			detail.submitApply.setEnabled(true);
			// A plan already paid at least once, such as paidTimes 1, goes to
			// SecondPaymentDetails. A count of zero goes to PaymentDetails.
			if (PayUtils.toInt(detail.currentPayment.paidTimes) > 0)
			{
				intent = new Intent(detail, SecondPaymentDetails.class);
			} else
			{
				intent = new Intent(detail, PaymentDetails.class);
			}

			Bundle bundle = new Bundle();
			bundle.putSerializable("PayPlanItemInfo", detail.currentPayment); // 把对象以paylist对象传递到该页面
			intent.putExtras(bundle);
			detail.startActivityForResult(intent, 453);
			detail.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		} else
		{
			// With no current plan, the click only disables submitApply and gives it the
			// txt_bg_infor background.
			detail.submitApply.setEnabled(false);
			detail.submitApply.setBackground(detail.getResources().getDrawable(R.color.txt_bg_infor));
		}
	}
}
