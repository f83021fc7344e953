package com.dordezo.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A community (or plain address) found by the community search (/sell/getcom).
 */
public final class HouseItem {
	public String id;
	public String title;
	public String bdName;
	public String name;
	/** District (first two characters), a separator, then the address. */
	public String value;
	public String flag;
	/** Blank for a plain-address result. */
	public String communityId;
	public String address;
	public String lat;
	public String lng;
	public String num;

	/**
	 * Reads the "docs" array; never returns null.
	 */
	public static ArrayList<HouseItem> parseList(JSONObject json) {
		ArrayList<HouseItem> list = new ArrayList<HouseItem>();
		JSONArray docs = json.optJSONArray("docs");
		if (docs == null) {
			return list;
		}
		for (int i = 0; i < docs.length(); i++) {
			JSONObject doc = docs.optJSONObject(i);
			if (doc == null) {
				continue;
			}
			HouseItem item = new HouseItem();
			item.id = doc.optString("id");
			item.title = doc.optString("title");
			item.bdName = doc.optString("bdName");
			item.name = doc.optString("name");
			item.value = doc.optString("value");
			item.flag = doc.optString("flag");
			item.communityId = doc.optString("communityId");
			item.address = doc.optString("address");
			item.lat = doc.optString("lat");
			item.lng = doc.optString("lng");
			item.num = doc.optString("num");
			list.add(item);
		}
		return list;
	}
}
