/*
 * Plain mutable holder of name, phone, address, remark and code strings.
 */
package com.dordezo.model;

public final class BasicRecord {
	public String name;
	public String phone;
	public String address;
	public String remark;
	public String code;
}
