/*
 * Keeps a reference to RentReservationList so that a tap on its reload control can request that
 * activity's reservation list again.
 */
package com.dordezo.appointment;

import android.view.View;
import android.view.View.OnClickListener;

final class RentReservationReloadClickListener implements OnClickListener {
    final RentReservationList reservationList;

    RentReservationReloadClickListener(RentReservationList reservationList) {
        this.reservationList = reservationList;
    }

    @Override
    public final void onClick(View v) {
        // The reload button runs the same fetchReservations path as pull-to-refresh.
        this.reservationList.fetchReservations();
    }
}
