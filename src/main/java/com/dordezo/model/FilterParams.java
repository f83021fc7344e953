package com.dordezo.model;

/**
 * The "more" filters of the search result list (SearchBarViewOther). Empty means unlimited.
 */
public final class FilterParams {
	/** Source type: "" any, "0" or "1" (sent as isEs). */
	public String rentalType = "";
	/** Bedroom range such as "[2,2]" or "[4,*]" (sent as bedroomNums). */
	public String houseType = "";
	/** Bedroom count of houseType, 0 for any. */
	public int roomCount;
	/** Area range such as "[30,50]" (sent as area). */
	public String areaRange = "";
	/** Short key of areaRange such as "30_50". */
	public String areaKey = "";
	public String orientation = "";
}
