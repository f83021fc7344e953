/*
 * Fills the AppointmentShowHouseDetailLandload screen from a JSON response. It walks the
 * "appoint_info" array, writes each entry's fields into the screen's views, and stores the sell id
 * and room id that LandloadRoomClickListener later puts into its HouseInformation intent.
 */
package com.dordezo.appointment;

import com.dordezo.utils.JsonCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LandloadAppointmentCallback implements JsonCallback {
    final AppointmentShowHouseDetailLandload appointmentShowHouse;


    LandloadAppointmentCallback(AppointmentShowHouseDetailLandload appointmentShowHouse) {
        this.appointmentShowHouse = appointmentShowHouse;
    }

    @Override
    public final void handle(JSONObject json) {
        try {
            // If "appoint_info" is missing or is not an array, JSONException is thrown, caught
            // below, and every view stays unchanged; an empty array also changes nothing.
            JSONArray arr = json.getJSONArray("appoint_info");
            // Every entry writes to the same views, so with several entries the values of the last
            // one stay on screen.
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                // optString returns "" for an absent key, so a missing field blanks its view
                // instead of throwing.
                appointmentShowHouse.districtNameView.setText(obj.optString("community_name"));
                appointmentShowHouse.rentalTypeView.setText(obj.optString("entire_rent"));
                appointmentShowHouse.showTimeView.setText(obj.optString("appoint_time"));
                // The values get literal decorations: an area of "45" shows as "45㎡", an age of
                // "90" as "90后", and deposit_period is wrapped in parentheses.
                appointmentShowHouse.areaView.setText(obj.optString("area") + "㎡");
                appointmentShowHouse.moneyView.setText(obj.optString("price"));
                appointmentShowHouse.payStyleView.setText("(" + obj.optString("deposit_period")
                        + ")");
                appointmentShowHouse.showSexView.setText(obj.optString("gender"));
                appointmentShowHouse.loadShowAgeView.setText(obj.optString("age") + "后");
                appointmentShowHouse.describeEdit.setText(obj.optString("msg"));
                appointmentShowHouse.rentalResultView.setText("对方在 " + obj.optString("submit_time")
                        + " 提交该房源");
                appointmentShowHouse.showTelView.setText(obj.optString("mobile"));
                // house_sell_id and roomId are kept on the activity so LandloadRoomClickListener
                // can send them as the "sellid" and "roomId" extras.
                appointmentShowHouse.appointmentUid = obj.optString("house_sell_id");
                appointmentShowHouse.appointmentToken = obj.optString("roomId");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
