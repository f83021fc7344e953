/*
 * Positive-button listener for the move-in hint dialog. It closes the dialog stored on the
 * activity, reached through its owning hint listener, and not the dialog passed to the callback.
 */
package com.dordezo.ui.sign;

import android.content.DialogInterface;

final class AgreeHintDismissListener implements android.content.DialogInterface.OnClickListener
{
	final AgreeToLiveHintListener owner;

	AgreeHintDismissListener(AgreeToLiveHintListener owner)
	{
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int arg1)
	{
		owner.activity.dialog.dismiss();
	}
}
