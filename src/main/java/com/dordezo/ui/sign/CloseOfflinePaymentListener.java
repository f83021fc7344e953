/*
 * Closes the offline payment detail screen and replaces the default exit animation with the
 * right-slide pair.
 */
package com.dordezo.ui.sign;

import android.view.View;

import com.dordezo.main.R;

final class CloseOfflinePaymentListener implements View.OnClickListener
{
	final OfflinePaymentDetail detail;

	CloseOfflinePaymentListener(OfflinePaymentDetail detail)
	{
		this.detail = detail;
	}

	public final void onClick(View v)
	{
		detail.finish();
		detail.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
