/*
 * Fills the AppointmentShowHouseDetailRental screen from a JSON response. It walks the
 * "appoint_info" array, writes each entry's fields into the views, and stores the sell id, room id
 * and offer id that RentalRoomClickListener passes on to HouseInformation.
 */
package com.dordezo.appointment;

import com.dordezo.utils.JsonCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RentalAppointmentCallback implements JsonCallback {
    final AppointmentShowHouseDetailRental appointmentShowHouse;

    RentalAppointmentCallback(AppointmentShowHouseDetailRental appointmentShowHouse) {
        this.appointmentShowHouse = appointmentShowHouse;
    }

    @Override
    public final void handle(JSONObject json) {
        try {
            // If "appoint_info" is missing or is not an array, JSONException is caught below and
            // nothing is updated; an empty array also leaves every view and id as it was.
            JSONArray arr = json.getJSONArray("appoint_info");
            // Each entry overwrites the same views and ids, so only the last entry's values
            // remain.
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                // optString yields "" for absent keys, so a missing field blanks its view; for
                // example, area "45" shows "45㎡" and age "90" shows "90后".
                appointmentShowHouse.districtNameView.setText(obj.optString("community_name"));
                appointmentShowHouse.rentalTypeView.setText(obj.optString("entire_rent"));
                appointmentShowHouse.showTimeView.setText(obj.optString("appoint_time"));
                appointmentShowHouse.areaView.setText(obj.optString("area") + "㎡");
                appointmentShowHouse.moneyView.setText(obj.optString("price"));
                appointmentShowHouse.payStyleView.setText("(" + obj.optString("deposit_period")
                        + ")");
                appointmentShowHouse.showSexView.setText(obj.optString("gender"));
                appointmentShowHouse.showAgeView.setText(obj.optString("age") + "后");
                appointmentShowHouse.describeEdit.setText(obj.optString("msg"));
                appointmentShowHouse.rentalResultView
                        .setText(obj.optString("submit_time") + " 已提交该预约");
                // rentalUid stays as it was when house_sell_id is never read, and
                // RentalRoomClickListener does nothing while rentalUid is empty.
                appointmentShowHouse.rentalUid = obj.optString("house_sell_id");
                appointmentShowHouse.rentalToken = obj.optString("roomId");
                appointmentShowHouse.rentalId = obj.optString("offer_id");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
