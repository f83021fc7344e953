/*
 * Raises the tenancy length on UserSelectTenancy by one month per click and relabels monthView, so
 * 3 becomes 4, shown as 4个月.
 */
package com.dordezo.ui.sign;

import android.view.View;

final class IncreaseMonthListener implements View.OnClickListener
{
	final UserSelectTenancy tenancy;

	IncreaseMonthListener(UserSelectTenancy tenancy)
	{
		this.tenancy = tenancy;
	}

	public final void onClick(View v)
	{
		// At 12 the click is ignored, so months never goes above 12.
		if (tenancy.months < 12)
		{
			tenancy.months = tenancy.months + 1;
			// The view's own increase step runs before its text is replaced with the new count.
			tenancy.monthView.increase();
			tenancy.monthView.setText(new StringBuilder(String.valueOf(tenancy.months)).append("个月").toString());
		}
	}

}
