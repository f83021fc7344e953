package com.dordezo.model;

/**
 * The chosen search conditions: ids (codes) and names of region, business area, subway line and
 * station, and the price, room and rent type values.
 */
public final class DetailSummary {
	public String regionId = "";
	public String regionName = "";
	public String bizId = "";
	public String bizName = "";
	public String subwayCode = "";
	public String subwayName = "";
	public String stationCode = "";
	public String stationName = "";
	public String priceRange = "";
	public String roomType = "";
	public String rentType = "";
}
