/*
 * Turns a JSON array of house listings into display records, folding area, bedroom, hall and room
 * type into one text line.
 */
package com.dordezo.model;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HouseListing {
	public String houseSellId;
	public String imgUrl;
	public String roomAd;
	public String rentPriceMonth;
	public String entireRent;
	public String areaAndLayout;
	
	private HouseListing(String houseSellId, String imgUrl, String roomAd,
			String rentPriceMonth, String entireRent, String areaAndLayout) {
		super();
		this.houseSellId = houseSellId;
		this.imgUrl = imgUrl;
		this.roomAd = roomAd;
		this.rentPriceMonth = rentPriceMonth;
		this.entireRent = entireRent;
		this.areaAndLayout = areaAndLayout;
	}
	
	/**
	 * A null array gives an empty list, and a non-object element is skipped.
	 */
	public static ArrayList<HouseListing> parseList(JSONArray src){
		ArrayList<HouseListing> listings = new ArrayList<HouseListing>();
		if(src == null){
			return listings;
		}

		int size = src.length();
		for(int i = 0; i < size; i++){
			try {
				JSONObject rawListing = src.getJSONObject(i);
				// Builds the layout part: for bedroom 2, hall 1 and room_type A this is "2室1厅|A";
				// an empty room_type drops both the separator and the type.
				StringBuilder areaBuilder = new StringBuilder();
				areaBuilder.append(rawListing.optString("bedroom")).append("室")
					.append(rawListing.optString("hall")).append("厅");
				if(!TextUtils.isEmpty(rawListing.optString("room_type"))){
					areaBuilder.append("|").append(rawListing.optString("room_type"));
				}
				// areaAndLayout is area plus "㎡|" plus the layout part, so area 45 gives
				// "45㎡|2室1厅|A".
				listings.add(new HouseListing(rawListing.optString("house_sell_id"),
						rawListing.optString("img_url"), rawListing.optString("roomAd"),
						rawListing.optString("rent_price_month"), rawListing.optString("entire_rent"),
						new StringBuilder(String.valueOf(rawListing.optString("area"))).append("㎡|")
						.append(areaBuilder.toString()).toString()));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return listings;
	}
}
