/*
 * Parses the docs array into sub categories, each carrying its biz entries as StationInfo items
 * read from station_code and station_name.
 */
package com.dordezo.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SubCategory {
	public String subCode;
	public String subName;
	public ArrayList<StationInfo> bizList = new ArrayList<StationInfo>();
	
	public static ArrayList<SubCategory> parseList(JSONObject src){
		ArrayList<SubCategory> categories = new ArrayList<SubCategory>();
		// One try covers both loops: a missing docs returns an empty list, and any non-object
		// element stops parsing, dropping the category being built and every one after it.
		try {
			JSONArray subArray = src.getJSONArray("docs");
			int arraySize = subArray.length();
			for(int i = 0; i < arraySize; i++){
				SubCategory category = new SubCategory();
				JSONObject subObject = subArray.getJSONObject(i);
				category.subCode = subObject.optString("sub_code");
				category.subName = subObject.optString("sub_name");
				JSONArray stationArray = subObject.optJSONArray("biz");
				// No biz key leaves bizList empty.
				if(stationArray != null){
					int stationArraySize = stationArray.length();
					for(int j = 0; j < stationArraySize; j++){
						JSONObject stationObject = stationArray.getJSONObject(j);
						StationInfo station = new StationInfo();
						station.stationCode = stationObject.optString("station_code");
						station.stationName = stationObject.optString("station_name");
						category.bizList.add(station);
					}
				}
				categories.add(category);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return categories;
	}
}
