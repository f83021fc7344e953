/*
 * Negative-button listener for the close-application dialog; its click body is empty, so pressing
 * cancel runs no code here.
 */
package com.dordezo.landlordaction;

import android.view.View;

final class CancelCloseClickListener implements View.OnClickListener
{
	final CloseContractClickListener owner;

	CancelCloseClickListener(
			CloseContractClickListener closeContractClickListener)
	{
		this.owner = closeContractClickListener;
	}

	@Override
	public final void onClick(View v)
	{
	}
}
