/*
 * Click listener with an empty body: clicking it runs no code, and its owner field is only stored.
 */
package com.dordezo.landlordaction;

import android.view.View;

final class NoOpClickListenerB implements View.OnClickListener
{
	final ConfirmAgreeClickListener owner;

	NoOpClickListenerB(ConfirmAgreeClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View v)
	{
	}
}
