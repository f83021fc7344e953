/*
 * Opens AppointmentShowHouseDetailRental for the tapped row of MyReservationList and passes that
 * reservation's recordId as the "id" extra.
 */
package com.dordezo.appointment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.dordezo.main.R;

final class MyReservationItemClickListener implements OnItemClickListener {
    final MyReservationList reservationList;

    MyReservationItemClickListener(MyReservationList reservationList) {
        this.reservationList = reservationList;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(reservationList, AppointmentShowHouseDetailRental.class);
        // The list index is position - 1, which means the adapter view counts one row before the
        // first reservation: a tap at position 1 opens reservations.get(0).
        intent.putExtra("id", reservationList.reservations.get(position - 1).recordId);
        reservationList.startActivity(intent);
        reservationList.overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }
}
