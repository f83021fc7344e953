/*
 * Closes the lease detail screen, then applies the right-slide animation pair in place of the
 * default transition.
 */
package com.dordezo.ui.sign;

import android.view.View;

import com.dordezo.main.R;

final class CloseLeaseDetailListener implements View.OnClickListener
{
	final LeaseDetail detail;

	CloseLeaseDetailListener(LeaseDetail detail)
	{
		this.detail = detail;
	}

	public final void onClick(View v)
	{
		detail.finish();
		detail.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
