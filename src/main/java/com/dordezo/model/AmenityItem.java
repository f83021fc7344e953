package com.dordezo.model;

/**
 * One facility of a house as shown in a grid: its icon, its name and how many there are.
 */
public final class AmenityItem {
	public int iconRes;
	public String name;
	public String count;

	public AmenityItem(int iconRes, String name, String count) {
		this.iconRes = iconRes;
		this.name = name;
		this.count = count;
	}
}
