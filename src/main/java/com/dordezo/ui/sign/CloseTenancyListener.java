/*
 * Closes the tenancy selection screen without setting a result, using the right-slide exit
 * animation pair.
 */
package com.dordezo.ui.sign;

import android.view.View;

import com.dordezo.main.R;

final class CloseTenancyListener implements View.OnClickListener
{
	final UserSelectTenancy tenancy;

	CloseTenancyListener(UserSelectTenancy tenancy)
	{
		this.tenancy = tenancy;
	}

	public final void onClick(View arg0)
	{
		tenancy.finish();
		tenancy.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
