package com.dordezo.model;

/**
 * Selected list positions of the search conditions and which conditions are set.
 */
public final class CountSummary {
	public int regionIndex;
	public int bizIndex;
	public int subwayIndex;
	public int stationIndex;
	public int priceIndex;
	public int roomIndex;
	public int rentTypeIndex;
	public int sortIndex;
	public boolean regionSelected;
	public boolean priceSelected;
	public boolean roomSelected;
	public boolean subwaySelected;
	public boolean sortSelected;
}
