/*
 * Checks the booking form and, if it passes, posts it with HttpHelper.request, passing a
 * SubmitCallback that closes the screen. Time is checked before gender, and only the first failure
 * is shown. Age and message are sent as they are, even when empty.
 */
package com.dordezo.appointment;

import android.text.TextUtils;
import android.view.View;

import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.OfflineDialog;
import com.dordezo.utils.DisplayHelper;
import com.dordezo.utils.PayUtils;
import com.loopj.android.http.RequestParams;

/**
 * 提交预约申请监听事件
 * @className  SubmitClickListener 
 * @package com.dordezo.appointment SubmitClickListener.java 
 */
final class SubmitClickListener implements android.view.View.OnClickListener
{
    final AppointmentShowHouse activity;
    
    SubmitClickListener(AppointmentShowHouse showHouse) {
        super();
        this.activity = showHouse;
    }

    @Override
    public final void onClick(View view) {
        // An empty time text means neither option was picked in the time sheet.
        if (TextUtils.isEmpty(activity.showTimeView.getText().toString())) {
            OfflineDialog.showOfflineDialog(activity, "请预约看房时间", DisplayHelper.getDisplay(activity));
        }
        else if (TextUtils.isEmpty(activity.gender)) {
            OfflineDialog.showOfflineDialog(activity, "请选择性别", DisplayHelper.getDisplay(activity));
        }
        else
        {
            // Taps that PayUtils.isRapidClick reports as too quick are dropped without feedback.
            if(!PayUtils.isRapidClick()) {
                RequestParams requestParams = new RequestParams();
                requestParams.put("uid", activity.app.getUid());
                requestParams.put("token", activity.app.getToken());
                // The listing identifiers are copied unchanged from the intent extras sellid,
                // roomId and offer_id.
                requestParams.put("house_sell_id", activity.getIntent().getStringExtra("sellid"));
                requestParams.put("room_id", activity.getIntent().getStringExtra("roomId"));
                requestParams.put("offer_id", activity.getIntent().getStringExtra("offer_id"));
                
                // "随时" 以 0-0-0 提交
                if (activity.showTimeView.getText().toString().equals("随时")) {
                    requestParams.put("appoint_time", "0-0-0");
                } else {
                    // Otherwise the displayed unpadded date, such as 2015-3-7, is sent as it is,
                    // not the epoch seconds held in selectedDate.
                    requestParams.put("appoint_time", activity.showTimeView.getText().toString());
                }
                
                requestParams.put("gender", activity.gender);
                // Removing 后 turns a label such as 80后 into 80; text without 后 is sent unchanged.
                requestParams.put("age", activity.showAgeView.getText().toString().replace("后", ""));
                requestParams.put("msg", activity.describeEdit.getText().toString());
    
                // SubmitCallback receives this listener and reaches the activity through it.
                HttpHelper.request(activity, "https://api.service.example/user/appointmentHouse", requestParams, new SubmitCallback(this));
            }
        }
    }
}
