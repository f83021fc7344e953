/*
 * Lowers the tenancy length on UserSelectTenancy by one month per click and relabels monthView, so
 * 3 becomes 2, shown as 2个月.
 */
package com.dordezo.ui.sign;

import android.view.View;

final class DecreaseMonthListener implements View.OnClickListener
{
	final UserSelectTenancy tenancy;

	DecreaseMonthListener(UserSelectTenancy tenancy)
	{
		this.tenancy = tenancy;
	}

	public final void onClick(View v)
	{
		// At 1 the click is ignored, so months never drops below 1.
		if (tenancy.months > 1)
		{
			tenancy.months = tenancy.months - 1;
			// The view's own decrease step runs before its text is replaced with the new count.
			tenancy.monthView.decrease();
			tenancy.monthView.setText(new StringBuilder(String.valueOf(tenancy.months)).append("个月").toString());
		}
	}
}
