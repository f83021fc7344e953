package com.dordezo.newcontract;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dordezo.main.R;

final class RentalTermItemClickListener implements AdapterView.OnItemClickListener {

	final NewSetPrice price;

	private final Dialog dialog;

	RentalTermItemClickListener(NewSetPrice price, Dialog dialog) {
		this.price = price;
		this.dialog = dialog;
	}

	// 选择租期对话框监听
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		TextView tv = (TextView) view.findViewById(R.id.tv_rental_context);

		int out = (int) price.rentalListView.getItemIdAtPosition(position);

		if (tv.getText().equals("")) {
			price.rentalDateText.setText("12个月");
		} else {
			price.rentalDateText.setTextSize(19);

			price.rentalDateText.setText(tv.getText().toString());

			// selectedIndex holds the last chosen rental item id here. Choosing a different one resets
			// the period date.
			if (out == price.selectedIndex) {
				price.showDateText.setText(price.showDateText.getText()
						.toString());
			} else {
				price.showDateText.setText("未设置");

				NewSetPrice.clearPeriodOptions(price, null);
			}
			price.selectedIndex = out;

			// rentPeriod is the shown text without 个月, e.g. "12个月" becomes "12". An empty item
			// leaves it unchanged.
			price.app.contractInfo.rentPeriod = price.rentalDateText.getText()
					.toString().replaceAll("个月", "");
		}
		dialog.dismiss();
		
	}
	
}
