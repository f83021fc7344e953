/*
 * One station code and name pair in a SubCategory's list.
 */
package com.dordezo.model;

public final class StationInfo {
	public String stationCode;
	public String stationName;
}
