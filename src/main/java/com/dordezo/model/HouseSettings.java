package com.dordezo.model;

/**
 * Shared (public) facility counts as strings ("0" or empty when absent), filled by HouseDetail.
 */
public final class HouseSettings {
	public String bed = "";
	public String wardrobe = "";
	public String airCondition = "";
	public String sofa = "";
	public String freezer = "";
	public String washer = "";
	public String desk = "";
	public String tv = "";
	public String wifi = "";
	public String computerDesk = "";
	public String heater = "";
	public String oven = "";
	public String microwave = "";
	public String diningTable = "";
}
