/*
 * Opens HouseInformation for the house on AppointmentShowHouseDetailRental. It passes the sell id,
 * room id and offer id that RentalAppointmentCallback stored.
 */
package com.dordezo.appointment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.dordezo.ui.search.house.HouseInformation;

final class RentalRoomClickListener implements OnClickListener {
    final AppointmentShowHouseDetailRental appointmentShowHouse;

    RentalRoomClickListener(AppointmentShowHouseDetailRental appointmentShowHouse) {
        this.appointmentShowHouse = appointmentShowHouse;
    }

    @Override
    public final void onClick(View v) {
        // TextUtils.isEmpty is true for both null and "", so until the callback has stored a
        // non-empty house_sell_id a tap does nothing.
        if (!TextUtils.isEmpty(appointmentShowHouse.rentalUid)) {
            Intent intent = new Intent(appointmentShowHouse, HouseInformation.class);
            intent.putExtra("sellid", appointmentShowHouse.rentalUid);
            intent.putExtra("roomId", appointmentShowHouse.rentalToken);
            intent.putExtra("offerId", appointmentShowHouse.rentalId);
            appointmentShowHouse.startActivity(intent);
        }
    }
}
