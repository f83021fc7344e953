/*
 * Opens the age bottom sheet when the age row of the booking form is tapped.
 */
package com.dordezo.appointment;

import android.view.View;

/**
 * 实现点击 期望租客年龄布局 监听事件
 * @className  ShowAgeClickListener 
 * @package com.dordezo.appointment ShowAgeClickListener.java 
 */
final class ShowAgeClickListener implements android.view.View.OnClickListener
{
    final AppointmentShowHouse activity;
    
    ShowAgeClickListener(AppointmentShowHouse showHouse) {
        super();
        this.activity = showHouse;
    }
    

    @Override
    public final void onClick(View view) {
        // A new dialog is built on every tap, because showAgeDialog creates one on each call.
        this.activity.showAgeDialog();
    }
}
