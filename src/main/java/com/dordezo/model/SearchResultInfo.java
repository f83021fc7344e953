/*
 * Parses the docs array of a search response into title, desc and params triples; params can be
 * reached only through toString.
 */
package com.dordezo.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SearchResultInfo {
	private String title;
	private String desc;
	private String params;
	
	private SearchResultInfo(String title, String desc, String params) {
		super();
		this.title = title;
		this.desc = desc;
		this.params = params;
	}
	
	public static ArrayList<SearchResultInfo> parseList(JSONObject src){
		ArrayList<SearchResultInfo> result = new ArrayList<SearchResultInfo>();
		// One try covers the loop, so a missing docs gives an empty list and a non-object element
		// ends parsing, keeping the items before it.
		try {
			JSONArray rawList = src.getJSONArray("docs");
			for(int i = 0; i < rawList.length(); i++){
				JSONObject rawItem = rawList.getJSONObject(i);
				result.add(new SearchResultInfo(rawItem.optString("title"),
						rawItem.optString("desc"), rawItem.optString("params")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	public final String getTitle() {
		return title;
	}

	public final String getDesc() {
		return desc;
	}

	@Override
	public final String toString() {
		return "SearchResultInfo [title=" + title + ", desc=" + desc
				+ ", params=" + params + "]";
	}
}
