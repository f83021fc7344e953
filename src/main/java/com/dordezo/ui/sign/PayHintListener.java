/*
 * Shows the payment statement dialog using the pay_hint string resource, the title 支付声明 and a
 * single acknowledge button.
 */
package com.dordezo.ui.sign;

import android.app.AlertDialog;
import android.view.View;

import com.dordezo.main.R;

final class PayHintListener implements View.OnClickListener
{
	final LeaseDetail detail;

	PayHintListener(LeaseDetail detail)
	{
		this.detail = detail;
	}

	public final void onClick(View paramView)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(detail);
		builder.setMessage(detail.getResources().getString(R.string.pay_hint)).setPositiveButton("我知道了", new PayHintDismissListener(this));

		// The dialog is stored on detail before show(), because PayHintDismissListener closes it
		// through detail.dialog.
		detail.dialog = builder.create();
		detail.dialog.setTitle("支付声明");
		detail.dialog.show();

	}
}
