/*
 * Builds one contract detail from the docs object of a server response: flat owner, renter and
 * community strings plus a list of pay plan items. Every field is read with opt methods, so
 * missing keys yield empty strings or false rather than errors.
 */
package com.dordezo.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ContractDetail {
	public String mobile;
	public String renterName;
	public String ownerName;
	public String ownerNameStr;
	public String ownerProfile;
	public String ownerProfileName;
	public String ownerProfileNameStr;
	public String ownerTitle;
	public String ownerType;
	public String certNum;
	public String communityName;
	public String communityId;
	public String contractCode;
	public String ownerMobile;
	/**
	 * Starts empty and is only appended to, so a contract with no pay_plan keeps an empty list,
	 * never null.
	 */
	public ArrayList<PayPlanItem> payPlans = new ArrayList<PayPlanItem>();
	
	public static ContractDetail parse(JSONObject src){
		ContractDetail detail = new ContractDetail();
		// This default is kept when docs is missing or not an object, so every field below reads
		// as an empty string instead of failing.
		JSONObject doc = new JSONObject();
		JSONArray planArray;
		try {
			doc = src.getJSONObject("docs");
			// optJSONArray gives null when pay_plan is missing, which the null check below
			// handles; only the catch path sets an empty array.
			planArray = doc.optJSONArray("pay_plan");
		} catch (JSONException e) {
			e.printStackTrace();
			planArray = new JSONArray();
		}
		detail.renterName = doc.optString("renterName");
		detail.ownerName = doc.optString("ownerName");
		detail.ownerNameStr = doc.optString("ownerNameStr");
		detail.ownerProfile = doc.optString("ownerProfile");
		detail.ownerProfileName = doc.optString("ownerProfileName");
		detail.ownerProfileNameStr = doc.optString("ownerProfileNameStr");
		detail.ownerTitle = doc.optString("ownerTitle");
		detail.ownerType = doc.optString("ownerType");
		detail.communityName = doc.optString("community_name");
		detail.communityId = doc.optString("community_id");
		detail.contractCode = doc.optString("contract_code");
		detail.ownerMobile = doc.optString("owner_mobile");
		detail.certNum = doc.optString("cert_num");
		detail.mobile = doc.optString("mobile");
		
		JSONObject planObj;
		PayPlanItem planItem;
		if(planArray != null){
			int size = planArray.length();
			for(int i = 0; i < size; i++){
				try {
					// A plan element that is not an object throws and is skipped, and the other
					// plans keep their order.
					planObj = planArray.getJSONObject(i);
					planItem = new PayPlanItem();
					planItem.contractCode = planObj.optString("contract_code");
					planItem.payItems = planItem.contractCode;
					planItem.creationDate = planObj.optString("creation_date");
					planItem.depositFee = planObj.optString("deposit_fee");
					planItem.planId = planObj.optString("id");
					planItem.lastChangeDate = planObj.optString("last_change_date");
					planItem.monthRent = planObj.optString("month_rent");
					planItem.payCompleteDate = planObj.optString("pay_complete_date");
					// pay_last_date fills payDay, and the pay period begin and end dates fill
					// startDate and endDate; all amounts stay strings as sent.
					planItem.payDay = planObj.optString("pay_last_date");
					planItem.startDate = planObj.optString("pay_period_begin_date");
					planItem.endDate = planObj.optString("pay_period_end_date");
					planItem.payState = planObj.optString("pay_status");
					planItem.periodNumber = planObj.optString("period_nums");
					planItem.serviceFee = planObj.optString("service_fee");
					planItem.snapshotId = planObj.optString("snapshot_id");
					planItem.totalRentFee = planObj.optString("total_rent_fee");
					planItem.paidAmount = planObj.optString("paid");
					planItem.paidOnline = planObj.optString("paidOnline");
					planItem.paidOffline = planObj.optString("paidOffline");
					planItem.creditAmount = planObj.optString("credit");
					planItem.rentCardAmount = planObj.optString("rentCardAmount");
					planItem.activitySubsidy = planObj.optString("activitySubsidy");
					planItem.actualPayment = planObj.optString("actualPayment");
					planItem.subsidy = planObj.optString("subsidy");
					planItem.paidTimes = planObj.optString("paidTimes");
					// A missing can_pay gives false, and canBeConfirmed always takes the same
					// value.
					planItem.payable = planObj.optBoolean("can_pay");
					planItem.canBeConfirmed = planItem.payable;
					
					detail.payPlans.add(planItem);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return detail;
	}
}
