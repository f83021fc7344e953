/*
 * Builds HouseListing2 previews from a JSON object, one for each element of its "docs" array, each
 * with ten text fields and its own list of image URLs. Instances are created only by parseList
 * through the private constructor.
 */
package com.dordezo.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HouseListing2 {
	public String sellId;
	public String pubDate;
	public ArrayList<String> images = new ArrayList<String>();
	public String comName;
	public String title;
	public String subTitle;
	public String propertyAddress;
	public String price;
	public String houseNum;
	public String roomId;
	public String offerId;

	/**
	 * Keeps the passed images list itself rather than a copy, so each entry owns the list
	 * parseList built for its document.
	 */
	private HouseListing2(String sellId, String pubDate,
			ArrayList<String> images, String comName, String title,
			String subTitle, String propertyAddress, String price,
			String houseNum, String roomId, String offerId) {
		this.sellId = sellId;
		this.pubDate = pubDate;
		this.images = images;
		this.comName = comName;
		this.title = title;
		this.subTitle = subTitle;
		this.propertyAddress = propertyAddress;
		this.price = price;
		this.houseNum = houseNum;
		this.roomId = roomId;
		this.offerId = offerId;
	}

	public static ArrayList<HouseListing2> parseList(JSONObject jsonObject) {
		ArrayList<HouseListing2> housePreviews = new ArrayList<HouseListing2>();
		try {
			// getJSONArray throws when "docs" is missing or is not an array, and the catch then
			// returns the empty list.
			JSONArray docs = jsonObject.getJSONArray("docs");

			if (docs != null) {
				int len = docs.length();
				for (int i = 0; i < len; i++) {
					ArrayList<String> images = new ArrayList<String>();

					JSONObject document = docs.getJSONObject(i);

					// Every document needs "images": a missing one throws and ends the whole loop,
					// so from five docs where the third lacks images only the first two are
					// returned.
					JSONArray imgs = document.getJSONArray("images");
					int imgLen = imgs.length();
					if (imgLen != 0) {
						for (int j = 0; j < imgLen; j++) {
							String url = imgs.getString(j);
							images.add(url);
						}
					}
					housePreviews
							.add(new HouseListing2(document.optString("sellId"),
									document.optString("pubDate"), images,
									document.optString("comName"), document
											.optString("title"), document
											.optString("subTitle"), document
											.optString("propertyAddress"),
									document.optString("price"), document
											.optString("houseNum"), document
											.optString("roomId"), document
											.optString("offerId")));
				}
			}
		} catch (JSONException je) {
			je.printStackTrace();
		}
		return housePreviews;
	}
}
