/*
 * Turns the appoint_info array of a server JSON object into submitted appointment records that
 * carry a submit time, and the private constructor limits creation to parseList.
 */
package com.dordezo.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SubmittedAppointment {
	public String entireRent;
	public String area;
	public String appointTime;
	public String communityName;
	public String submitTime;
	public String recordId;
	public int status;
	
	private SubmittedAppointment(String entireRent, String area,
			String appointTime, String communityName, String submitTime,
			String recordId, int status) {
		super();
		this.entireRent = entireRent;
		this.area = area;
		this.appointTime = appointTime;
		this.communityName = communityName;
		this.submitTime = submitTime;
		this.recordId = recordId;
		this.status = status;
	}

	public static ArrayList<SubmittedAppointment> parseList(JSONObject src){
		ArrayList<SubmittedAppointment> aInfos = new ArrayList<SubmittedAppointment>();
		// A missing or non-array appoint_info skips the loop and gives an empty list; src itself
		// must not be null.
		JSONArray aInfoObjs = src.optJSONArray("appoint_info");
		if(aInfoObjs != null){
			int size = aInfoObjs.length();
			for(int i = 0; i < size; i++){
				try {
					// A non-object element throws and is skipped, so the list can be shorter than
					// the array.
					JSONObject aInfo = aInfoObjs.getJSONObject(i);
					
					// status comes from aInfo, so every entry gets its own value, or 0
					// when it is missing.
					aInfos.add(new SubmittedAppointment(aInfo.optString("entire_rent"),
							aInfo.optString("area"), aInfo.optString("appoint_time"),
							aInfo.optString("community_name"), aInfo.optString("submit_time"),
							aInfo.optString("id"), aInfo.optInt("status")));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}			
		}
		return aInfos;
	}
}
