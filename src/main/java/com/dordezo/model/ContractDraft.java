package com.dordezo.model;

/**
 * The offline contract being recorded or edited (GlobalApplication.contractInfo). The steps of
 * newcontract.NewCreateSignContract write it and its submitContract sends it; the names follow the
 * /offline/contractPublish parameters.
 */
public final class ContractDraft {
	public Community community = new Community();
	public String rentPrice = "";
	/**
	 * "1" whole rent (整租), "0" shared (合租).
	 */
	public String entireRent = "";
	/**
	 * Start of the lease in epoch seconds, or yyyy-MM-dd as loaded from the server.
	 */
	public String rentBeginDate = "";
	/**
	 * The start date as the user picked it, unpadded y-M-d.
	 */
	public String checkInDateText = "";
	/**
	 * Lease months, periods already paid, months of deposit and months paid at a time.
	 */
	public String rentPeriod = "";
	public String paidPlan = "";
	public String depositMonth = "";
	public String periodMonth = "";
	public String ownerName = "";
	public String ownerMobile = "";
	/**
	 * The landlord's bank card: bank code (ab), number and branch.
	 */
	public String ownerCardIssue = "";
	public String ownerCardNo = "";
	public String ownerCardBranch = "";
	/**
	 * A card entered on NewAddBank, kept here until NewSetOwnerInfo saves it into ownerCard*.
	 */
	public String secondBankCode = "";
	public String secondBankCardNumber = "";
	public String bankName = "";
	public String personName = "";

	/**
	 * Empties the draft for the next contract.
	 */
	public void reset() {
		community = new Community();
		rentPrice = "";
		entireRent = "";
		rentBeginDate = "";
		checkInDateText = "";
		rentPeriod = "";
		paidPlan = "";
		depositMonth = "";
		periodMonth = "";
		ownerName = "";
		ownerMobile = "";
		ownerCardIssue = "";
		ownerCardNo = "";
		ownerCardBranch = "";
		secondBankCode = "";
		secondBankCardNumber = "";
		bankName = "";
		personName = "";
	}

	public static final class Community {
		public String communityCode = "";
		public String communityName = "";
	}
}
