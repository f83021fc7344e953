/*
 * Opens a date picker for the check-in date. It starts on the chosen timestamp, else on the room's
 * available date, else on today. When an available date exists it also becomes the picker's
 * minimum, with a message for earlier picks. UserSelectTenancy receives the picked date.
 */
package com.dordezo.ui.sign;

import android.text.TextUtils;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

import org.apache.http.impl.cookie.DateUtils;

import com.dordezo.utils.PayUtils;

final class TenancyDatePickListener implements View.OnClickListener
{
	final UserSelectTenancy tenancy;

	TenancyDatePickListener(UserSelectTenancy tenancy)
	{
		this.tenancy = tenancy;
	}

	public final void onClick(View v)
	{
		// 创建一个 c对象 根据时间戳设置时间
		Calendar c = Calendar.getInstance();

		// timestamp is held in seconds, hence the multiply by 1000.
		if (!TextUtils.isEmpty(tenancy.timestamp))
		{
			long nowDate = PayUtils.toLong(tenancy.timestamp);
			c.setTimeInMillis(nowDate * 1000);
		} else if ((tenancy.tenancyInfo != null) && (!TextUtils.isEmpty(tenancy.tenancyInfo.availableDate)))
		{
			// An available date that fails to parse as yyyy-MM-dd is ignored, and the picker
			// starts on today.
			try
			{
				Date outDate = DateUtils.parseDate(tenancy.tenancyInfo.availableDate, new String[]
						{ "yyyy-MM-dd" });
				// Truncates to whole seconds so the value matches the timestamp unit.
				long timeStamp = outDate.getTime() / 1000;
				long nowDate = PayUtils.toLong(timeStamp + "");
				c.setTimeInMillis(nowDate * 1000);
			} catch (Exception e)
			{
			}
		}

		// 创建一个显示日期的对话框
		com.fourmob.datetimepicker.date.DatePickerDialog d = com.fourmob.datetimepicker.date.DatePickerDialog.newInstance(tenancy, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), false);

		if ((tenancy.tenancyInfo != null) && (!TextUtils.isEmpty(tenancy.tenancyInfo.availableDate)))
		{
			// minDate and limitMessage are set only when an available date exists; otherwise any
			// date in the year range can be picked.
			d.minDate = tenancy.tenancyInfo.availableDate;
			d.limitMessage = "不能小于可入住时间";
		}

		d.callback = tenancy;// 回调函数所在的对象
		d.setVibrate(false);
		// Years run from 2014 to six past the later of the current year and the starting year. If
		// that later year is Y, the range is 2014 to Y+6.
		d.setYearRange(2014, Math.max(Calendar.getInstance().get(Calendar.YEAR), c.get(Calendar.YEAR)) + (2020 - 2014)); // 设置年份的区间
		d.setCloseOnSingleTapDay(false);
		d.show(tenancy.getSupportFragmentManager(), "datepicker");
	}

}
