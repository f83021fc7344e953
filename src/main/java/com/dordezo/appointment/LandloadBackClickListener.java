/*
 * Back-button handler for AppointmentShowHouseDetailLandload: it finishes the activity and plays
 * the push_right exit animation.
 */
package com.dordezo.appointment;

import android.view.View;
import android.view.View.OnClickListener;

import com.dordezo.main.R;

final class LandloadBackClickListener implements OnClickListener {
    final AppointmentShowHouseDetailLandload appointmentShowHouse;


    LandloadBackClickListener(AppointmentShowHouseDetailLandload appointmentShowHouse) {
        this.appointmentShowHouse = appointmentShowHouse;
    }

    @Override
    public final void onClick(View v) {
        appointmentShowHouse.finish();
        // This call comes right after finish(), so the closing screen uses push_right_in/out
        // instead of the default transition.
        appointmentShowHouse.overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }
}
