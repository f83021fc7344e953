/*
 * Holds one row of the landlord's house list and builds rows from a server response. parseList
 * walks the "docs" array and copies each key with optString or optInt, so a missing key becomes ""
 * or 0. It marks every parsed row as origin 1. The many-argument constructor fills a row from
 * separate values and leaves sellId, status, refreshText, callPhone and origin at their defaults.
 */
package com.dordezo.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A row of the landlord's house list: a published house from the server (origin 1) or a local
 * draft from the database (origin 0).
 */
public final class HouseInfo2 {
	public String id;
	public String sellId;
	public String image;
	public String community;
	public String layout;
	public String price;
	public String publishDate;
	public int status;
	public int statusCode;
	public String statusText;
	public String agencyName;
	public String refreshText;
	// "0" hides the action; never null
	public String refreshFlag;
	public String leaseOutFlag;
	public String phone;
	public String callPhone;
	/**
	 * Set to 1 for rows built by parseList. The constructor leaves it at 0.
	 */
	public int origin;

	public HouseInfo2() {
	}

	public HouseInfo2(String id, String image, String community, String layout, String price,
			String publishDate, int statusCode, String agencyName, String statusText,
			String refreshFlag, String leaseOutFlag, String listingFlag, String publishFlag,
			String phone) {
		this.id = id;
		this.image = image;
		this.community = community;
		this.layout = layout;
		this.price = price;
		this.publishDate = publishDate;
		this.statusCode = statusCode;
		this.agencyName = agencyName;
		this.statusText = statusText;
		this.refreshFlag = refreshFlag;
		this.leaseOutFlag = leaseOutFlag;
		this.phone = phone;
	}

	/**
	 * Reads the "docs" array; never returns null.
	 */
	public static ArrayList<HouseInfo2> parseList(JSONObject json) {
		ArrayList<HouseInfo2> list = new ArrayList<HouseInfo2>();
		// optJSONArray gives null when the key is missing or is not an array, and that case
		// returns the empty list.
		JSONArray docs = json.optJSONArray("docs");
		if (docs == null) {
			return list;
		}
		for (int i = 0; i < docs.length(); i++) {
			// Entries that are not objects, such as a number or null, give null and are skipped.
			// The result can therefore be shorter than docs.
			JSONObject doc = docs.optJSONObject(i);
			if (doc == null) {
				continue;
			}
			HouseInfo2 house = new HouseInfo2();
			house.id = doc.optString("id");
			house.sellId = doc.optString("sellId");
			house.image = doc.optString("image");
			house.community = doc.optString("community");
			house.layout = doc.optString("layout");
			house.price = doc.optString("price");
			house.publishDate = doc.optString("publishDate");
			// optInt gives 0 when the key is missing or not numeric. A numeric string such as "2"
			// is coerced to 2.
			house.status = doc.optInt("status");
			house.statusCode = doc.optInt("statusCode");
			house.statusText = doc.optString("statusText");
			house.agencyName = doc.optString("agencyName");
			house.refreshText = doc.optString("refreshText");
			// optString never returns null; a missing key gives "".
			house.refreshFlag = doc.optString("refreshFlag");
			house.leaseOutFlag = doc.optString("leaseOutFlag");
			house.phone = doc.optString("phone");
			house.callPhone = doc.optString("callPhone");
			house.origin = 1;
			list.add(house);
		}
		return list;
	}
}
