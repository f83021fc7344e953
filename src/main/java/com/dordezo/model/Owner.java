package com.dordezo.model;

/**
 * The house owner or agent block of a house detail ("owner" in the JSON).
 */
public final class Owner {
	public String actor;
	public String agencyGroup;
	public String contact;
	public String houseType;
	public String icon;
	public String phoneNum;
	public String intro;
}
