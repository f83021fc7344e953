/*
 * Plain record for one offer, filled by HouseDetail.parseJson from its "offers" array.
 */
package com.dordezo.model;

public final class Offer {
	public String id;
	public String name;
	public String gender;
	public String phone;
	public String icon;
	public String intro;
}
