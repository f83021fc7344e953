/*
 * Holds the current search inputs and selection state, and reset returns them to empty strings,
 * zero indexes and unselected flags.
 */
package com.dordezo.model;

public final class SearchFilter {
	public String name;
	public String phone;
	public String address;
	public String remark;
	public String comment;
	public String code;
	public String note;
	public DetailSummary detail = new DetailSummary();
	public CountSummary summary = new CountSummary();

	/**
	 * Changes the existing detail and summary objects instead of replacing them, so any code that
	 * kept references to them sees the cleared values.
	 */
	public final void reset(){
		name = "";
		phone = "";
		address = "";
		remark = "";
		code = "";
		comment = "";
		summary.regionIndex = 0;
		summary.bizIndex = 0;
		summary.subwayIndex = 0;
		summary.stationIndex = 0;
		summary.priceIndex = 0;
		summary.roomIndex = 0;
		summary.rentTypeIndex = 0;
		summary.sortIndex = 0;
		summary.regionSelected = false;
		summary.priceSelected = false;
		summary.roomSelected = false;
		summary.subwaySelected = false;
		summary.sortSelected = false;
		detail.regionId = "";
		detail.regionName = "";
		detail.bizId = "";
		detail.bizName = "";
		detail.subwayCode = "";
		detail.subwayName = "";
		detail.stationCode = "";
		detail.stationName = "";
		detail.priceRange = "";
		detail.roomType = "";
		detail.rentType = "";
	}
}
