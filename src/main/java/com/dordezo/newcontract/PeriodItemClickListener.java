/*
 * Handles a pick in the installment-period dialog. It shows the chosen text at 19 sp and stores
 * its number as the contract's paidPlan, then closes the dialog.
 */
package com.dordezo.newcontract;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dordezo.main.R;

final class PeriodItemClickListener implements AdapterView.OnItemClickListener {

	final NewSetPrice price;

	private final Dialog dialog;

	PeriodItemClickListener(NewSetPrice price, Dialog dialog) {
		this.price = price;
		this.dialog = dialog;
	}

	// 选择租赁期对话框监听
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		TextView tv = (TextView) view.findViewById(R.id.tv_period_context);

		if (tv.getText().equals("")) {
			// An empty item shows 未设置 but does not clear paidPlan, so a previously stored value
			// remains.
			price.showDateText.setText("未设置");
		} else {
			price.showDateText.setTextSize(19);

			price.showDateText.setText(tv.getText().toString());

			// paidPlan is the shown text with 期 removed, e.g. "3期" gives "3". An empty item leaves
			// paidPlan unchanged.
			price.app.contractInfo.paidPlan = price.showDateText.getText().toString()
					.replaceAll("期", "");
		}
		// Dismissal happens in both branches, so any pick closes the dialog.
		dialog.dismiss();

	}
	
}
