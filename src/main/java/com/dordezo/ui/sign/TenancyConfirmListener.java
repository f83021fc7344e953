/*
 * Confirms the chosen check-in date and length on UserSelectTenancy. When a check-in timestamp is
 * set, it returns a new TenancyInfo under tenancyInfo with RESULT_OK and closes the screen.
 * Without one, it shows a toast and shakes dateView, leaving the screen open.
 */
package com.dordezo.ui.sign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dordezo.main.R;
import com.dordezo.model.TenancyInfo;

final class TenancyConfirmListener implements View.OnClickListener
{
	final UserSelectTenancy tenancy;

	TenancyConfirmListener(UserSelectTenancy tenancy)
	{
		this.tenancy = tenancy;
	}

	public final void onClick(View arg0)
	{
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		TenancyInfo tenancyInfo = new TenancyInfo(); // 实例化一个对象，并把自己设置的值传进去
		if (!TextUtils.isEmpty(tenancy.timestamp))
		{
			tenancyInfo.checkInTime = tenancy.timestamp;
			tenancyInfo.checkInDate = tenancy.startDate;
			tenancyInfo.months = tenancy.months;
			// availableDate is copied from the screen's existing tenancyInfo, which must be
			// non-null on this path.
			tenancyInfo.availableDate = tenancy.tenancyInfo.availableDate;
			bundle.putSerializable("tenancyInfo", tenancyInfo);
			intent.putExtras(bundle);
			// The result is set before finish() so the caller receives it when this screen closes.
			tenancy.setResult(Activity.RESULT_OK, intent);
			tenancy.finish();
			tenancy.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

		} else
		{
			Toast.makeText(tenancy, "请选择入住时间!", Toast.LENGTH_LONG).show();
			tenancy.dateView.startAnimation(UserSelectTenancy.createShakeAnimation(4));
		}
	}
}
