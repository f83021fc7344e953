/*
 * Parses the docs array into dictionary categories, each with its nested biz entries as
 * DictionaryEntry items.
 */
package com.dordezo.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DictionaryCategory {
	public String dicId;
	public String dicName;
	public ArrayList<DictionaryEntry> bizList = new ArrayList<DictionaryEntry>();
	
	public static ArrayList<DictionaryCategory> parseList(JSONObject src){
		ArrayList<DictionaryCategory> categories = new ArrayList<DictionaryCategory>();
		// One try covers both loops, so a missing docs or any non-object element stops parsing and
		// returns the categories finished so far. For docs [A, B, 7] the result is A and B, and a
		// category whose biz list fails is dropped.
		try {
			JSONArray subArray = src.getJSONArray("docs");
			int arraySize = subArray.length();
			for(int i = 0; i < arraySize; i++){
				DictionaryCategory category = new DictionaryCategory();
				JSONObject subObject = subArray.getJSONObject(i);
				category.dicId = subObject.optString("dic_id");
				category.dicName = subObject.optString("dic_name");
				JSONArray stationArray = subObject.optJSONArray("biz");
				// A missing biz key leaves that category's bizList empty.
				if(stationArray != null){
					int stationArraySize = stationArray.length();
					for(int j = 0; j < stationArraySize; j++){
						JSONObject stationObject = stationArray.getJSONObject(j);
						DictionaryEntry entry = new DictionaryEntry();
						entry.bizId = stationObject.optString("biz_id");
						entry.bizName = stationObject.optString("biz_name");
						category.bizList.add(entry);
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
