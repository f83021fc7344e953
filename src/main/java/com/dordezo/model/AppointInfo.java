/*
 * Turns the appoint_info array of a server JSON object into a list of appointment records, and the
 * private constructor means records are only made there. Missing keys become empty strings, or 0
 * for status.
 */
package com.dordezo.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppointInfo {
	public String entireRent;
	public String area;
	public String appointTime;
	public String communityName;
	public String gender;
	public String recordId;
	public String age;
	public int status;
	
	private AppointInfo(String entireRent, String area, String appointTime,
			String communityName, String gender, String recordId, String age,
			int status) {
		super();
		this.entireRent = entireRent;
		this.area = area;
		this.appointTime = appointTime;
		this.communityName = communityName;
		this.gender = gender;
		this.recordId = recordId;
		this.age = age;
		this.status = status;
	}
	
	/**
	 * src must not be null; a missing or non-array appoint_info gives an empty list.
	 */
	public static ArrayList<AppointInfo> parseList(JSONObject src){
		ArrayList<AppointInfo> aInfos = new ArrayList<AppointInfo>();
		JSONArray aInfoObjs = src.optJSONArray("appoint_info");
		if(aInfoObjs == null){
			return aInfos;
		}
		int size = aInfoObjs.length();
		for(int i = 0; i < size; i++){
			try {
				// An element that is not an object throws here and is skipped, so three elements
				// with one plain number among them give a two-item list.
				JSONObject aInfo = aInfoObjs.getJSONObject(i);
				aInfos.add(new AppointInfo(aInfo.optString("entire_rent"),
						aInfo.optString("area"), aInfo.optString("appoint_time"),
						aInfo.optString("community_name"), aInfo.optString("gender"),
						aInfo.optString("id"), aInfo.optString("age"), aInfo.optInt("status")));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return aInfos;
	}
}
