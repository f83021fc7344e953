/*
 * Opens a date picker for the check-in day and routes the chosen date back to the price step. The
 * picker starts on the cached check-in time when one exists and on today otherwise.
 */
package com.dordezo.ui.rental.house;

import android.text.TextUtils;
import android.view.View;

import com.dordezo.utils.PayUtils;

import java.util.Calendar;

final class CheckInDatePickerClickListener
  implements View.OnClickListener
{
  final StepSetPrice activity;

  CheckInDatePickerClickListener(StepSetPrice priceSelectActivity)
  {
    this.activity = priceSelectActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
	Calendar current = Calendar.getInstance();
	if(!TextUtils.isEmpty(activity.app.cacheModel.checkInTime))
	{
		// The cached time is kept in seconds, so it is multiplied by 1000 for Calendar; for
		// example "1500000000" becomes 1500000000000 ms.
		current.setTimeInMillis(PayUtils.toLong(activity.app.cacheModel.checkInTime)*1000L);
	}
    com.fourmob.datetimepicker.date.DatePickerDialog datePickerDialog = com.fourmob.datetimepicker.date.DatePickerDialog.newInstance(activity, current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH), false);
    datePickerDialog.setVibrate(false);
    // Selectable years run from a fixed floor up to one past the current year.
    datePickerDialog.setYearRange(2014, Calendar.getInstance().get(Calendar.YEAR) + 1);
    datePickerDialog.setCloseOnSingleTapDay(false);
    datePickerDialog.show(activity.getSupportFragmentManager(), "datepicker");
    datePickerDialog.callback = activity;
    // Past days are flagged as forbidden, and the limit message says check-in cannot be earlier
    // than today.
    datePickerDialog.forbidPastDates = true;
    datePickerDialog.limitMessage = "入住时间不能小于当前日期";
  }
}
