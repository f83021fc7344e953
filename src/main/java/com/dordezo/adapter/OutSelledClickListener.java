/*
 * On tap, shows an MAlertDialog asking the user to confirm the listing is rented and take it down;
 * the confirm button carries this row's position to ActionClickListener, and the cancel button
 * goes to NoOpClickListener.
 */
package com.dordezo.adapter;

import android.view.View;

import com.dordezo.widgets.MAlertDialog;

final class OutSelledClickListener implements View.OnClickListener {
	@Override
	public void onClick(View view) {
		(new MAlertDialog(owner.context))
				.builder()
				.setPositiveButton("确定", new ActionClickListener(
						this, position))
				.setNegativeButton("取消",
						new NoOpClickListener(
								this))
				.setMsg("你确定该房源现已出租\n并将其下架?")
				.show();
	}

	final RentalManageAdapter2 owner;
	private final int position;

	OutSelledClickListener(RentalManageAdapter2 rentalmanageadapter2,
			int pPosition) {
		owner = rentalmanageadapter2;
		position = pPosition;
	}
}
