package com.dordezo.model;

import java.io.Serializable;

/**
 * One period of a contract's pay plan ("pay_plan" entries, filled by ContractDetail.parse).
 * Passed to the payment screens as the "PayPlanItemInfo" extra.
 */
public final class PayPlanItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String contractCode;
	/** The contract code that ContractDetailAdapter2 matches each plan against. */
	public String payItems;
	public String creationDate;
	public String depositFee;
	public String planId;
	public String lastChangeDate;
	public String monthRent;
	public String payCompleteDate;
	public String payDay;
	public String startDate;
	public String endDate;
	public String payState;
	public String periodNumber;
	public String serviceFee;
	public String snapshotId;
	public String totalRentFee;
	public String paidAmount;
	public String paidOnline;
	public String paidOffline;
	public String creditAmount;
	public String rentCardAmount = "";
	public String activitySubsidy = "";
	public String actualPayment = "";
	public String subsidy = "";
	public String paidTimes = "";
	public boolean payable;
	public boolean canBeConfirmed;
	/** Period number shown on the payment screens, copied from periodNumber. */
	public String period;
}
