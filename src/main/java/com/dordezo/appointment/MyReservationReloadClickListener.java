/*
 * Keeps a reference to MyReservationList so that a tap on its reload control can request the
 * reservation list again.
 */
package com.dordezo.appointment;

import android.view.View;
import android.view.View.OnClickListener;

final class MyReservationReloadClickListener implements OnClickListener {
    final MyReservationList reservationList;

    MyReservationReloadClickListener(MyReservationList reservationList) {
        this.reservationList = reservationList;
    }

    /**
     * The reload button runs the same fetchReservations path as pull-to-refresh.
     */
    @Override
    public final void onClick(View v) {
        this.reservationList.fetchReservations();
    }
}
