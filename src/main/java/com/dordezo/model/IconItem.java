package com.dordezo.model;

/**
 * An icon with a title, shown in the house detail grids.
 */
public final class IconItem {
	public int iconRes;
	public String title;

	public IconItem(int iconRes, String title) {
		this.iconRes = iconRes;
		this.title = title;
	}
}
