/*
 * Back-button handler for AppointmentShowHouseDetailRental: it finishes the activity and plays the
 * push_right_in/out animation in place of the default transition.
 */
package com.dordezo.appointment;

import android.view.View;
import android.view.View.OnClickListener;

import com.dordezo.main.R;

final class RentalBackClickListener implements OnClickListener {
    final AppointmentShowHouseDetailRental appointmentShowHouse;

    RentalBackClickListener(AppointmentShowHouseDetailRental appointmentShowHouse) {
        this.appointmentShowHouse = appointmentShowHouse;
    }

    @Override
    public final void onClick(View v) {
        appointmentShowHouse.finish();
        appointmentShowHouse.overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }
}
