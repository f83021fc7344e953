/*
 * Turns a JSON array of entries into HouseSummary objects by mapping snake_case and camelCase keys
 * onto fields; a null array gives an empty list.
 */
package com.dordezo.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HouseSummary {
	public String houseSellId;
	public String title;
	public String subTitle;
	public String rentPriceMonth;
	public boolean canEnter;
	public String imgUrl;
	public String roomId;

	public static ArrayList<HouseSummary> parseList(JSONArray historyArr) {
		ArrayList<HouseSummary> list = new ArrayList<HouseSummary>();
		if (historyArr != null) {
			int len = historyArr.length();
			for (int i = 0; i < len; i++) {
				// The try wraps each element, so a non-object element is logged and skipped: three
				// elements with a string in the middle give two summaries.
				try {
					JSONObject doc = historyArr.getJSONObject(i);
					HouseSummary hs = new HouseSummary();
					hs.houseSellId = doc.optString("house_sell_id");
					hs.title = doc.optString("title");
					hs.subTitle = doc.optString("subTitle");
					hs.canEnter = doc.optBoolean("canEnter");
					hs.rentPriceMonth = doc.optString("rent_price_month");
					hs.roomId = doc.optString("roomId");
					hs.imgUrl = doc.optString("imgUrl");
					list.add(hs);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}
		return list;
	}
}
