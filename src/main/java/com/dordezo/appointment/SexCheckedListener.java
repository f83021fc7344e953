/*
 * Keeps AppointmentShowHouse.gender in step with the sex buttons, writing 1 for rb_man and 2 for
 * rb_woman.
 */
package com.dordezo.appointment;

import android.widget.RadioGroup;

import com.dordezo.main.R;

/**
 * 实现点击选择期望租客监听事件
 * @className  SexCheckedListener 
 * @package com.dordezo.appointment SexCheckedListener.java 
 */
final class SexCheckedListener implements android.widget.RadioGroup.OnCheckedChangeListener
{
    final AppointmentShowHouse activity;
    
    SexCheckedListener(AppointmentShowHouse showHouse) {
        super();
        this.activity = showHouse;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Any other checked id, including -1 when the group is cleared, leaves gender as it was.
        switch (i) {
        case R.id.rb_man:
            this.activity.gender = "1";
            break;

        case R.id.rb_woman:
            this.activity.gender = "2";
            break;
        }
    }
}
