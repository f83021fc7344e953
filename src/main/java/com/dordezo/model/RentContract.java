/*
 * Parses a rent contract JSON response into a RentContract, copying snake_case keys into fields
 * and each "pay_plan" entry into a BasicRecord. JSON errors are logged rather than thrown, missing
 * keys give "" or 0, and a missing plan array leaves payPlan empty.
 */
package com.dordezo.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RentContract {
	public String entireRent;
	public String checkInDate;
	public String rentPriceMonth;
	public String depositMonth;
	public String periodMonth;
	public String depositPrice;
	public String rentPeriod;
	public String rentStartTime;
	public String rentEndTime;
	public String ownerName;
	public String ownerMobile;
	public String rentName;
	public String rentCid;
	public String contractCode;
	public String communityName;
	public String picWebPath;
	public int statusCode;
	public ArrayList<BasicRecord> payPlan = new ArrayList<BasicRecord>();

	public static RentContract parseContract(JSONObject jsonObject) {
		RentContract contract = new RentContract();

		// Falls back to the outer object when "docs" is missing
		JSONObject doc = jsonObject;
		try {
			doc = jsonObject.getJSONObject("docs");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		if (doc != null) {
			contract.entireRent = doc.optString("entire_rent");
			contract.checkInDate = doc.optString("check_in_date");
			contract.rentPriceMonth = doc.optString("rent_price_month");
			contract.depositMonth = doc.optString("deposit_month");
			contract.periodMonth = doc.optString("period_month");
			contract.depositPrice = doc.optString("deposit_price");
			contract.rentPeriod = doc.optString("rent_period");
			contract.rentStartTime = doc.optString("rent_start_time");
			contract.rentEndTime = doc.optString("rent_end_time");
			contract.ownerName = doc.optString("owner_name");
			contract.ownerMobile = doc.optString("owner_mobile");
			contract.rentName = doc.optString("rent_name");
			contract.rentCid = doc.optString("rent_cid");
			contract.contractCode = doc.optString("contract_code");
			contract.communityName = doc.optString("community_name");
			contract.picWebPath = doc.optString("pic_web_path");
			// 0 when "status_code" is absent or not numeric.
			contract.statusCode = doc.optInt("status_code");

			JSONArray planArr = new JSONArray();

			planArr = doc.optJSONArray("pay_plan");

			if (planArr != null) {
				int len = planArr.length();
				for (int i = 0; i < len; i++) {
					// If an element is not an object, plan stays this empty object and a record
					// with every field "" is still added, so payPlan gets one record for each
					// array element.
					JSONObject plan = new JSONObject();

					try {
						plan = planArr.getJSONObject(i);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// These fields hold values unlike their names: phone holds rent_num, code
					// holds begin_date, name holds end_date, remark holds total_rent_fee and
					// address holds pay_status.
					BasicRecord br = new BasicRecord();
					br.phone = plan.optString("rent_num");
					br.code = plan.optString("begin_date");
					br.name = plan.optString("end_date");
					br.remark = plan.optString("total_rent_fee");
					br.address = plan.optString("pay_status");
					contract.payPlan.add(br);
				}
			}
		}

		return contract;
	}
}
