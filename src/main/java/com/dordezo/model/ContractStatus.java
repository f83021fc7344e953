/*
 * Copies ten flat string fields of a status JSON object into a ContractStatus, one key per field.
 */
package com.dordezo.model;

import org.json.JSONObject;

public final class ContractStatus {
	public String renterName;
	public String complete;
	public String canRent;
	public String ownerName;
	public String ownerNameStr;
	public String ownerProfile;
	public String ownerProfileName;
	public String ownerProfileNameStr;
	public String ownerTitle;
	public String ownerType;
	
	/**
	 * Reads straight from src rather than from a nested docs object; each missing key gives an
	 * empty string, and src must not be null.
	 */
	public static ContractStatus parse(JSONObject src){
		ContractStatus status = new ContractStatus();
		status.renterName = src.optString("renterName");
		status.complete = src.optString("complete");
		status.canRent = src.optString("canRent");
		status.ownerName = src.optString("ownerName");
		status.ownerNameStr = src.optString("ownerNameStr");
		status.ownerProfile = src.optString("ownerProfile");
		status.ownerProfileName = src.optString("ownerProfileName");
		status.ownerProfileNameStr = src.optString("ownerProfileNameStr");
		status.ownerTitle = src.optString("ownerTitle");
		status.ownerType = src.optString("ownerType");
		
		return status;
	}
}
