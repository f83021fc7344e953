package com.dordezo.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Another room of the same house, from the detail's "referHouse" array.
 */
public final class BedroomItem {
	public String name;
	public String info;
	public String price;
	public String image;
	public boolean rentable;
	public String sellId;
	public String roomId;

	/**
	 * Never returns null; a null array gives an empty list.
	 */
	public static ArrayList<BedroomItem> parseList(JSONArray array) {
		ArrayList<BedroomItem> list = new ArrayList<BedroomItem>();
		if (array == null) {
			return list;
		}
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.optJSONObject(i);
			if (obj == null) {
				continue;
			}
			BedroomItem item = new BedroomItem();
			item.name = obj.optString("name");
			item.info = obj.optString("info");
			item.price = obj.optString("price");
			item.image = obj.optString("image");
			item.rentable = obj.optBoolean("rentable");
			item.sellId = obj.optString("sellId");
			item.roomId = obj.optString("roomId");
			list.add(item);
		}
		return list;
	}
}
