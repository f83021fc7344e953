/*
 * Handles a pick in the payment-method dialog. It shows the chosen label, then sets the contract's
 * deposit and period months from the item id. If the id differs from the last one, it resets the
 * installment date. The dialog is dismissed in every case.
 */
package com.dordezo.newcontract;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dordezo.main.R;

final class PaymentMethodItemClickListener implements AdapterView.OnItemClickListener {

	final NewSetPrice price;

	private final Dialog dialog;

	PaymentMethodItemClickListener(NewSetPrice price, Dialog dialog) {
		this.price = price;
		this.dialog = dialog;
	}

	// 选择支付方式对话框监听
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		TextView tv = (TextView) view.findViewById(R.id.tv_pay_context);

		// The item id, not the list position, selects the entries in the value tables below.
		int out = (int) price.payListView.getItemIdAtPosition(position);

		if (!tv.getText().equals("")) {
			price.payStyleText.setTextSize(19);

			price.payStyleText.setText(tv.getText().toString());

			// Picking the same style keeps the shown date. Any other pick resets it to 未设置 and
			// calls clearPeriodOptions.
			if (out == price.paidCount) {
				price.showDateText.setText(price.showDateText.getText()
						.toString());
			} else {
				price.showDateText.setText("未设置");

				NewSetPrice.clearPeriodOptions(price, null);
			}
			// Only the pass where i equals out writes anything. Ids 0 to 4 take
			// depositTypeValues[0] and higher ids take depositTypeValues[1]; periodMonth takes
			// periodMonthValues[out]. For example, out 6 gives depositTypeValues[1] and
			// periodMonthValues[6]. An id outside payStyleNames leaves both fields unchanged.
			for (int i = 0; i < NewSetPrice.payStyleNames.length; i++) {
				if (i == out) {
					if (i < 5) {
						price.app.contractInfo.depositMonth = NewSetPrice.depositTypeValues[0];
					} else {
						price.app.contractInfo.depositMonth = NewSetPrice.depositTypeValues[1];
					}
					price.app.contractInfo.periodMonth = NewSetPrice.periodMonthValues[out];
				}
			}
			// Updated only after the comparison above, so during that comparison it still holds
			// the previous pick.
			price.paidCount = out;
		} else {
			// An empty item shows 押一付三 and leaves paidCount and the contract fields as they were.
			price.payStyleText.setText("押一付三");
		}
		dialog.dismiss();
		
	}
	
}
