/*
 * Reads a payment summary object: amounts and counts come in as ints that default to 0, plus a
 * list of credit items.
 */
package com.dordezo.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentSummary implements Serializable{
	public String paymentTxId;
	public String contractCode;
	public int totalAmount;
	public int paidCount;
	public int creditAmount;
	public int creditCount;
	public int remainAmount;
	public int paidAmount;
	public int offlineAmount;
	public ArrayList<CreditItem> creditList = new ArrayList<CreditItem>();
	
	public static PaymentSummary parse(JSONObject src){
		PaymentSummary payment = new PaymentSummary();
		CreditItem item;
		JSONArray itemArray;
		JSONObject obj;
		// A fresh list, so the field's default list is always replaced rather than appended to.
		ArrayList<CreditItem> items = new ArrayList<CreditItem>();
		
		payment.paymentTxId = src.optString("paymentTxId");
		payment.contractCode = src.optString("contractCode");
		payment.totalAmount = src.optInt("totalAmount");
		payment.paidCount = src.optInt("paidCount");
		payment.creditAmount = src.optInt("creditAmount");
		payment.creditCount = src.optInt("creditCount");
		payment.remainAmount = src.optInt("remainAmount");
		payment.paidAmount = src.optInt("paidAmount");
		payment.offlineAmount = src.optInt("offlineAmount");
		// A missing creditList or a non-object entry throws and ends the loop; items then holds
		// only the entries before that point, and creditList is set to it either way.
		try {
			itemArray = src.getJSONArray("creditList");
			int size = itemArray.length();
			for(int i = 0; i < size; i++){
				obj = itemArray.getJSONObject(i);
				item = new CreditItem();
				item.amount = obj.optInt("amount");
				item.creationDate = obj.optString("creation_date");
				item.name = obj.optString("name");
				item.type = obj.optString("type");
				
				items.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		payment.creditList = items;
		return payment;
	}
}
