/*
 * Handles the JSON reply for an appointment on the house shown by HouseInformation. It copies the
 * gender, age and message from the "appoint" entries onto the activity, then opens
 * AppointmentShowHouse. The screen gets those values, listing data from houseDetail and houseInfo,
 * and the offer id given at construction.
 */
package com.dordezo.ui.search.house;

import android.content.Intent;

import com.dordezo.appointment.AppointmentShowHouse;
import com.dordezo.main.R;
import com.dordezo.utils.JsonCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AppointShowCallback implements JsonCallback {
    final HouseInformation house;
    /**
     * Offer id from the caller, passed on unchanged as the offer_id extra.
     */
    private final String offerId;

    AppointShowCallback(HouseInformation information, String str) {
        house = information;
        offerId = str;
    }

    @Override
    public final void handle(JSONObject obj) {
        // Reads houseDetail and houseInfo, so the detail response must already have been
        // handled.
        try {
            JSONArray jSONArray = obj.getJSONArray("appoint");
            if (jSONArray != null) {
                // Each entry overwrites the same three fields, so with several entries the last
                // one wins; e.g. ages "90" then "95" leave appointAge as "95后".
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    house.appointGender = jSONObject.optString("gender");
                    house.appointAge = String.valueOf(jSONObject.optString("age")) + "后";
                    house.appointMessage = jSONObject.optString("msg");
                }
            }
            Intent intent = new Intent(house, AppointmentShowHouse.class);
            intent.putExtra("sellid", house.sellId);
            intent.putExtra("roomId", house.houseInfo.roomId);
            intent.putExtra("offer_id", offerId);
            intent.putExtra("address", house.houseDetail.address);
            intent.putExtra("rentType", house.houseInfo.rentType);
            intent.putExtra("area", house.houseDetail.area);
            intent.putExtra("price", house.houseDetail.price);
            intent.putExtra("payType", house.houseDetail.payType);
            intent.putExtra("gender", house.appointGender);
            intent.putExtra("age", house.appointAge);
            intent.putExtra("msg", house.appointMessage);
            house.startActivity(intent);
            // overridePendingTransition has to come right after startActivity for the slide
            // animation to apply to this launch.
            house.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } catch (JSONException e) {
            // A missing "appoint" key makes getJSONArray throw before the Intent is built, so no
            // screen opens.
            e.printStackTrace();
        }
    }
}
