// Small replacement for the app's fork of the fourmob date picker: a DialogFragment showing the platform DatePickerDialog; a picked date before minDate (yyyy-MM-dd) or, with forbidPastDates, before today shows limitMessage instead of reaching the callback.
package com.fourmob.datetimepicker.date;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DatePickerDialog extends DialogFragment {
    public OnDateSetListener callback;
    public boolean forbidPastDates;
    public String limitMessage;
    public String minDate;

    /**
     * The vibrate argument is ignored here, while the fourmob picker keeps it and vibrates on each
     * selection.
     */
    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int month, int day, boolean vibrate) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.callback = listener;
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        args.putInt("day", day);
        dialog.setArguments(args);
        return dialog;
    }

    public void setVibrate(boolean vibrate) {
    }

    /**
     * Does nothing here, so any year can be picked, while the fourmob picker limits its year list
     * to this range.
     */
    public void setYearRange(int minYear, int maxYear) {
    }

    /**
     * Does nothing here, so a tap on a day never closes the dialog, while the fourmob picker
     * closes and reports the date at once when this is on; here the date reaches onDateSet only
     * through the platform dialog's confirm button.
     */
    public void setCloseOnSingleTapDay(boolean closeOnSingleTapDay) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        return new android.app.DatePickerDialog(getActivity(), new android.app.DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int pickedYear, int pickedMonth, int pickedDay) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(pickedYear, pickedMonth, pickedDay);
                Calendar limit = null;
                if (forbidPastDates) {
                    Calendar now = Calendar.getInstance();
                    limit = Calendar.getInstance();
                    limit.clear();
                    limit.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                }
                if (!TextUtils.isEmpty(minDate)) {
                    try {
                        Calendar min = Calendar.getInstance();
                        min.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(minDate));
                        if (limit == null || min.after(limit)) {
                            limit = min;
                        }
                    } catch (ParseException e) {
                        // an unreadable minDate sets no limit
                    }
                }
                if (limit != null && picked.before(limit)) {
                    if (!TextUtils.isEmpty(limitMessage)) {
                        Toast.makeText(getActivity(), limitMessage, Toast.LENGTH_SHORT).show();
                    }
                } else if (callback != null) {
                    callback.onDateSet(pickedYear, pickedMonth, pickedDay);
                }
            }
        }, args.getInt("year"), args.getInt("month"), args.getInt("day"));
    }

    public interface OnDateSetListener {
        void onDateSet(int year, int monthOfYear, int dayOfMonth);
    }
}
