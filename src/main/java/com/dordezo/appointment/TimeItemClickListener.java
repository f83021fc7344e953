/*
 * Handles a tap in the time bottom sheet. The first option writes its label into the form, and the
 * second opens a date picker that reports back to the activity's onDateSet. The sheet is dismissed
 * after every tap, including the one that opens the picker.
 */
package com.dordezo.appointment;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dordezo.main.R;
import com.dordezo.utils.PayUtils;

import java.util.Calendar;

/**
 * 监听 随时 或者 具体时间 点击事件
 * @className  TimeItemClickListener 
 * @package com.dordezo.appointment TimeItemClickListener.java 
 */
final class TimeItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
    final AppointmentShowHouse activity;
    private final Dialog dialog;
    
    TimeItemClickListener(AppointmentShowHouse paramAppointmentShowHouse, Dialog paramDialog) {
        super();
        this.activity = paramAppointmentShowHouse;
        this.dialog = paramDialog;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // The label is read from the tapped row's own text view, not from timeOptions.
        TextView textview = (TextView)view.findViewById(R.id.tv_time_context);
        // With an ArrayAdapter the item id equals the position, so j is 0 for 随时 and 1 for 具体时间.
        long l1 = this.activity.timeListView.getItemIdAtPosition(i);
        int j = (int)l1;
        
        // An empty label falls back to 随时.
        if(textview.getText().equals("")) {
            this.activity.showTimeView.setText("随时");
        } 
        else {
            if (j == 0) {
                this.activity.showTimeView.setText(textview.getText().toString());
            }
            
            // 显示日期选择对话框
            if (j == 1) {
                Calendar calendar = Calendar.getInstance();
            
                if (!TextUtils.isEmpty(this.activity.selectedDate)) {
                    // selectedDate holds epoch seconds from onDateSet, so multiplying by 1000
                    // gives the milliseconds Calendar needs; for example, 86400 becomes 86400000.
                    // The picker therefore reopens on the last chosen day, or on today if none has
                    // been chosen.
                    calendar.setTimeInMillis(PayUtils.toLong(this.activity.selectedDate) * 1000);
                }
                
                // Calendar.MONTH is zero-based, which matches the +1 that onDateSet adds when it
                // displays the chosen month.
                com.fourmob.datetimepicker.date.DatePickerDialog datepickerdialog = com.fourmob.datetimepicker.date.DatePickerDialog.newInstance(this.activity, 
                                         calendar.get(Calendar.YEAR),  // 年
                                         calendar.get(Calendar.MONTH),  // 月
                                         calendar.get(Calendar.DAY_OF_MONTH),  // 日
                                         false);
                
                datepickerdialog.setVibrate(false);
                
                // The years offered run from 2014 through the year after the current one.
                datepickerdialog.setYearRange(2014, Calendar.getInstance().get(Calendar.YEAR) + 1);
                datepickerdialog.setCloseOnSingleTapDay(false);
                
                datepickerdialog.show(this.activity.getSupportFragmentManager(), "datepicker");
                // The activity is the callback, so the day the user picks arrives in onDateSet.
                // forbidPastDates is turned on, and limitMessage gives the picker its text for
                // that case.
                datepickerdialog.callback = this.activity;
                datepickerdialog.forbidPastDates = true;
                datepickerdialog.limitMessage = "预约时间不能小于当前日期";
            }
        }
        // Runs on every path, so the sheet closes even while the date picker stays open.
        dialog.dismiss();
    }
}
