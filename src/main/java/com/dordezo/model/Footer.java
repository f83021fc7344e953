package com.dordezo.model;

/**
 * The contact bar at the foot of a house detail ("footer" in the JSON).
 */
public final class Footer {
	public String actor;
	public String contact;
	public String houseType;
	public String icon;
	public String intro;
	public String offerId;
	public String phoneNum;
}
