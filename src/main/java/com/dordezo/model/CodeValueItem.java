package com.dordezo.model;

/**
 * Plain holder whose public name, code and value fields all start as null.
 */
public final class CodeValueItem {
	public String name;
	public String code;
	public String value;
	// upload parameters of a house or contract photo
	public String devSellId;
	public String token;
	public String uid;
}
