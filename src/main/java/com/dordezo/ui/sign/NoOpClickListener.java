/*
 * Click listener whose onClick does nothing; its owner reference is only stored.
 */
package com.dordezo.ui.sign;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener
{
	final AgreeToLiveClickListener owner;

	NoOpClickListener(AgreeToLiveClickListener owner)
	{
		this.owner = owner;
	}

	public final void onClick(View v)
	{
	}
}
