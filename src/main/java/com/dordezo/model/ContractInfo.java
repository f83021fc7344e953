/*
 * Parses the docs array of a server response into a list of contract summaries, one per object
 * element. It uses opt reads, so absent keys become empty strings, 0 or false. The class is
 * Serializable, so whole instances can be passed along.
 */
package com.dordezo.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ContractInfo implements Serializable {
	public String communityName;
	public int contractStatus;
	public String contractCode;
	public String rentPriceMonth;
	public String ownerName;
	public String payType;
	public String rentEndDate;
	public String rentBeginDate;
	public String entireRent;
	public String depositFee;
	public String rentPeriod;
	public String roomId;
	public String depositMonth;
	public String periodMonth;
	public String picWebPath;
	public String ownerGender;
	public String renterGender;
	public String renterName;
	public String houseSellId;
	public String entireRentText;
	public String contractId;
	public String statusName;
	public int statusCode;
	public String type;
	/**
	 * parseList overwrites this with optBoolean, which yields false when canBeConfirmed is absent,
	 * so the true default only holds for objects built elsewhere.
	 */
	public boolean canBeConfirmed = true;
	
	public static ArrayList<ContractInfo> parseList(JSONObject payload){
		JSONArray rawContractInfos;
		try {
			// A missing or non-array docs falls back to an empty array, which gives an empty list.
			rawContractInfos = payload.getJSONArray("docs");
		} catch (JSONException e1) {
			rawContractInfos = new JSONArray();
			e1.printStackTrace();
		}
		final ArrayList<ContractInfo> cInfos = new ArrayList<ContractInfo>();
		JSONObject rawContractInfo;
		int cInfosSize = rawContractInfos.length();
		for(int i = 0; i < cInfosSize; i++){
			try {
				// A non-object element throws and is skipped, and later elements are still parsed.
				rawContractInfo = rawContractInfos.getJSONObject(i);
		        ContractInfo cInfo = new ContractInfo();
		        
		        cInfo.communityName = rawContractInfo.optString("community_name");
		    	cInfo.contractCode = rawContractInfo.optString("contract_code");
		    	cInfo.picWebPath = rawContractInfo.optString("pic_web_path");
		    	cInfo.ownerName = rawContractInfo.optString("owner_name");
		    	cInfo.rentBeginDate = rawContractInfo.optString("rent_begin_date");
		    	cInfo.rentEndDate = rawContractInfo.optString("rent_end_date");
		    	// optInt also accepts numeric strings, so "3" gives 3; anything else gives 0.
		    	cInfo.contractStatus = rawContractInfo.optInt("contract_status");
		    	cInfo.entireRent = rawContractInfo.optString("entire_rent");
		    	cInfo.depositMonth = rawContractInfo.optString("deposit_month");
		    	cInfo.periodMonth = rawContractInfo.optString("period_month");
		    	cInfo.renterName = rawContractInfo.optString("renter_name");
		    	// entireRent and entireRentText come from two different keys, entire_rent and
		    	// entireRent.
		    	cInfo.entireRentText = rawContractInfo.optString("entireRent");
		    	cInfo.payType = rawContractInfo.optString("payType");
		    	cInfo.roomId = rawContractInfo.optString("room_id");
		    	cInfo.ownerGender = rawContractInfo.optString("owner_gender");
		    	cInfo.renterGender = rawContractInfo.optString("renter_gender");
		    	cInfo.depositFee = rawContractInfo.optString("deposit_fee");
		    	cInfo.rentPeriod = rawContractInfo.optString("rent_period");
		    	cInfo.houseSellId = rawContractInfo.optString("house_sell_id");
		    	cInfo.rentPriceMonth = rawContractInfo.optString("rent_price_month");
		    	cInfo.canBeConfirmed = rawContractInfo.optBoolean("canBeConfirmed");
		    	cInfo.statusName = rawContractInfo.optString("status_name");
		    	cInfo.type = rawContractInfo.optString("type");
		    	cInfo.contractId = rawContractInfo.optString("contract_id");
		    	cInfo.statusCode = rawContractInfo.optInt("status_code");
		    	
		    	cInfos.add(cInfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return cInfos;
	}
}
