/*
 * Opens HouseInformation for the house shown on AppointmentShowHouseDetailLandload. It passes the
 * ids that LandloadAppointmentCallback stored from the response.
 */
package com.dordezo.appointment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.dordezo.ui.search.house.HouseInformation;

final class LandloadRoomClickListener implements OnClickListener {
    final AppointmentShowHouseDetailLandload appointmentShowHouse;

    LandloadRoomClickListener(AppointmentShowHouseDetailLandload appointmentShowHouse) {
        this.appointmentShowHouse = appointmentShowHouse;

    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(appointmentShowHouse, HouseInformation.class);
        // The intent starts whether or not the ids have been loaded yet. The "flag" extra tells
        // HouseInformation that the caller is "landload".
        intent.putExtra("sellid", appointmentShowHouse.appointmentUid);
        intent.putExtra("roomId", appointmentShowHouse.appointmentToken);
        intent.putExtra("flag", "landload");
        appointmentShowHouse.startActivity(intent);
    }
}
