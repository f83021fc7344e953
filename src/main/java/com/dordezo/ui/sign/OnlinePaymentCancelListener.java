/*
 * Dialog button listener that dismisses the dialog whose button was pressed, as given to the
 * callback.
 */
package com.dordezo.ui.sign;

import android.content.DialogInterface;

final class OnlinePaymentCancelListener implements android.content.DialogInterface.OnClickListener
{
	final UserOnlinePayment payment;

	OnlinePaymentCancelListener(UserOnlinePayment payment)
	{
		this.payment = payment;
	}

	public final void onClick(DialogInterface dialog, int arg1)
	{
		dialog.dismiss();
	}

}
