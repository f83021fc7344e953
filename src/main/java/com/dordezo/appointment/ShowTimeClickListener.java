/*
 * Opens the time bottom sheet when the time row of the booking form is tapped.
 */
package com.dordezo.appointment;

import android.view.View;

/**
 * 实现点击 期望看房时间布局 监听事件
 * @className  ShowTimeClickListener 
 * @package com.dordezo.appointment ShowTimeClickListener.java 
 */
final class ShowTimeClickListener implements android.view.View.OnClickListener 
{
    final AppointmentShowHouse activity;
    
    ShowTimeClickListener(AppointmentShowHouse showHouse) {
        super();
        this.activity = showHouse;
    }
    
    @Override
    public final void onClick(View view) {
        // A new sheet is built on every tap, because showTimeDialog creates one on each call.
        this.activity.showTimeDialog();
    }
}
