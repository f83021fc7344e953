/*
 * Turns a house-detail JSON reply into the application's shared editing cache, then opens the
 * rental house editor for an unaudited server house. It writes the pictures to
 * application.houseList and the other fields to application.cacheModel, which the editor reads. It
 * then starts the editor with the house id found at the stored list position. The editor launches
 * even when parsing stops partway.
 */
package com.dordezo.ui.rental.house;

import android.content.Intent;

import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.model.OptionItem;
import com.dordezo.utils.JsonCallback;

import org.apache.http.impl.cookie.DateParseException;
import org.apache.http.impl.cookie.DateUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class HouseDetailCallback implements JsonCallback {
    final HousingManage housingManage;
    private final GlobalApplication application;
    private final int position;

    HouseDetailCallback(HousingManage housingManage, GlobalApplication application, int position) {
		this.housingManage = housingManage;
		this.application = application;
		this.position = position;
	}


	@Override
    public final void handle(JSONObject obj) {
        // The picture list is cleared before anything else so pictures from an earlier house never
        // stay behind.
        application.houseList.clear();
        try {
            JSONArray pics = obj.getJSONArray("imgs");
            if (pics.length() != 0) {
                // Each image becomes a pre-selected OptionItem with its id as the label and its
                // url as the value.
                for (int i = 0, len = pics.length(); i < len; i++) {
                    JSONObject p = pics.getJSONObject(i);
                    OptionItem item = new OptionItem();
                    item.label = p.optString("id");
                    item.selected = true;
                    item.value  = p.optString("url");
                    application.houseList.add(item);
                }
            }
            application.cacheModel.price = obj.optString("price");
            application.cacheModel.checkInDate = obj.optString("canCheckInDate");
			try {
				// The date is parsed as yyyy-MM-dd into epoch milliseconds and divided by 1000 to
				// give seconds as a string. For example, 86,400,000 ms becomes "86400". If parsing
				// fails, checkInTime keeps its previous value.
				application.cacheModel.checkInTime = (DateUtils.parseDate(
						obj.optString("canCheckInDate"),
						new String[] { "yyyy-MM-dd" }).getTime() / 1000) + "";
			} catch (DateParseException e) {
				e.printStackTrace();
			}
            application.cacheModel.description = obj.optString("description");
            application.cacheModel.community.address = obj.optString("comAddress");
            // One server field fills both houseId and code of the community.
            application.cacheModel.community.houseId = application.cacheModel.community.code = obj.optString("house_id");
            application.cacheModel.payType = obj.optString("entire_rent");
            application.cacheModel.minPrice = obj.optString("deposit_month");
            application.cacheModel.maxPrice = obj.optString("period_month");
            // If "settings" or "imgs" is missing, getJSONObject or getJSONArray throws. The fields
            // after that point are then not written, but the intent below is still started.
            JSONObject amenities = obj.getJSONObject("settings");
            // The first eight amenities are stored as counts, using optInt, which gives 0 when a
            // key is absent.
            application.cacheModel.setting.bed = amenities.optInt("bed");
            application.cacheModel.setting.wardrobe = amenities.optInt("wardrobe");
            application.cacheModel.setting.sofa = amenities.optInt("sofa");
            application.cacheModel.setting.airCondition = amenities.optInt("air-condition");
            application.cacheModel.setting.freezer = amenities.optInt("freezer");
            application.cacheModel.setting.washer = amenities.optInt("washer");
            application.cacheModel.setting.tv = amenities.optInt("tv");
            application.cacheModel.setting.desk = amenities.optInt("desk");
            // The remaining amenities are flags: any nonzero value becomes true.
            application.cacheModel.setting.wifi = (amenities.optInt("wifi") != 0);
            application.cacheModel.setting.oven = (amenities.optInt("oven") != 0);
            application.cacheModel.setting.heater = (amenities.optInt("heater") != 0);
            application.cacheModel.setting.computerDesk = (amenities.optInt("computerDesk") != 0);
            application.cacheModel.setting.microwave = (amenities.optInt("microwave") != 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent i = new Intent(housingManage, MainRentalHouse.class);
        i.putExtra("oper", "SERVER_RENT_HOUSE_UNAUDITED_EDITOR");
        // The position is an index into houses as it stood when the callback was made. If the list
        // changes before the reply arrives, a different house's id could be sent.
        i.putExtra("sellId", housingManage.houses.get(position).id);
        housingManage.startActivityForResult(i, housingManage.requestDetail);
        housingManage.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
