/*
 * Closes the booking screen when its back button is tapped, and plays a slide-right exit
 * animation.
 */
package com.dordezo.appointment;

import android.view.View;

import com.dordezo.main.R;

/**
 * 返回按钮事件监听器
 * @className  BackClickListener 
 * @package com.dordezo.appointment BackClickListener.java 
 */
final class BackClickListener implements android.view.View.OnClickListener
{
    final AppointmentShowHouse activity;
    
    BackClickListener(AppointmentShowHouse showHouse)
    {
        super();
        this.activity = showHouse;
    }
    

    @Override
    public final void onClick(View view)
    {      
        // overridePendingTransition is called right after finish, so the custom animation replaces
        // the default one for this exit.
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
