/*
 * Back-button handler for MyReservationList: it finishes the activity and slides it out with
 * push_right, the reverse of the push_left animation used when a reservation is opened.
 */
package com.dordezo.appointment;

import android.view.View;
import android.view.View.OnClickListener;

import com.dordezo.main.R;

final class MyReservationBackClickListener implements OnClickListener {
    final MyReservationList reservationList;

    MyReservationBackClickListener(MyReservationList reservationList) {
        this.reservationList = reservationList;
    }

    @Override
    public final void onClick(View v) {
        this.reservationList.finish();
        this.reservationList.overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }
}
