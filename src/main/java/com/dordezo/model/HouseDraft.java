package com.dordezo.model;

import java.util.ArrayList;

/**
 * The house being published or edited (GlobalApplication.cacheModel). The publish steps write it,
 * MainRentalHouse posts it, HousePreview shows it and db.HouseRepository keeps it as a local draft.
 */
public final class HouseDraft {
	public String description = "";
	public Community community = new Community();
	/**
	 * A plain address picked instead of a community (community.code is then "search").
	 */
	public String address = "";
	public String district = "";
	public String districtCode = "";
	public ArrayList<CodeValueItem> districts = new ArrayList<CodeValueItem>();
	public String price = "";
	/**
	 * Rent type, sent as entireRent: "1" whole (整租), "0" shared (合租).
	 */
	public String payType = "";
	/**
	 * Payment pattern 押minPrice付maxPrice: months of deposit and months paid at a time.
	 */
	public String minPrice = "";
	public String maxPrice = "";
	/**
	 * Check-in date as yyyy-MM-dd, and the same day in epoch seconds.
	 */
	public String checkInDate = "";
	public String checkInTime = "";
	public Setting setting = new Setting();

	/**
	 * Empties the draft. districts is a lookup list, not draft data, and stays.
	 */
	public void reset() {
		description = "";
		community = new Community();
		address = "";
		district = "";
		districtCode = "";
		price = "";
		payType = "";
		minPrice = "";
		maxPrice = "";
		checkInDate = "";
		checkInTime = "";
		setting = new Setting();
	}

	public static final class Community {
		public String code = "";
		public String name = "";
		public String address = "";
		public String houseId = "";
		/**
		 * "lng,lat"
		 */
		public String latlng = "";
		public String num = "";
	}

	/**
	 * Furniture counts (6 stands for "5+") and on/off extras.
	 */
	public static final class Setting {
		public int bed;
		public int wardrobe;
		public int sofa;
		public int airCondition;
		public int freezer;
		public int washer;
		public int tv;
		public int desk;
		public boolean wifi;
		public boolean computerDesk;
		public boolean heater;
		public boolean oven;
		public boolean microwave;
	}
}
