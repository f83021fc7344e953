/*
 * Opens a help dialog built from the dialog_new_set_price layout and hides the rent field's cursor
 * first. Clicking the layout's new_help_context30 area dismisses the dialog through
 * HelpDialogDismissClickListener.
 */
package com.dordezo.newcontract;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dordezo.main.R;

final class PriceHelpDialogClickListener implements View.OnClickListener {

	/**
	 * Overwritten on every click, so the dismiss listener always closes the most recently created
	 * dialog.
	 */
	AlertDialog dialog;

	final NewSetPrice price;

	PriceHelpDialogClickListener(NewSetPrice price) {
		this.price = price;
	}

	@Override
	public final void onClick(View v) {
		price.rentalMoneyEdit.setCursorVisible(false);

		dialog = new AlertDialog.Builder(price).create();

		View view = LayoutInflater.from(price).inflate(
				R.layout.dialog_new_set_price, null);

		LinearLayout new_help_context30 = (LinearLayout) view
				.findViewById(R.id.new_help_context30);

		dialog.setView(view);

		dialog.show();

		// The dismiss listener gets this object, not the dialog, and reads the field when clicked.
		new_help_context30.setOnClickListener(new HelpDialogDismissClickListener(this));
	}

}
