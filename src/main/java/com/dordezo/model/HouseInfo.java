package com.dordezo.model;

import java.io.Serializable;

/**
 * A house, or a contract on a house, handed between screens as the "houseInfo" extra. The house
 * detail screens fill the house part; the contract lists fill it from a ContractInfo.
 */
public final class HouseInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String sellId;
	public String roomId;
	public String communityName;
	public String address;
	public String houseType;
	public String rentType;
	public String payType;
	public String price;
	public String rent;
	public String deposit;
	public String checkIn;
	public String checkInDate;
	public String leaseTerm;
	public String imageUrl;
	public String contact;
	public String gender;
	public String agencyUserId;
	public String agencyName;
	public String agencyPhone;
	public String commission;
	public String commissionType;

	public String contractCode;
	public String contractDate;
	public String ownerName;
	public String ownerGender;
	public String renterName;
	public String renterGender;
	public String picUrl;
	public String picWebPath;
	public String rentPrice;
	public String rentPriceMonth;
	public String depositFee;
	public String rentBeginDate;
	public String rentStartDate;
	public String rentEndDate;
	public String rentPeriod;
	public boolean canBeConfirmed;
}
