/*
 * Mutable holder of a name, phone, address and remark.
 */
package com.dordezo.model;

public final class ProfileItem {
	public String name;
	public String phone;
	public String address;
	public String remark;
}
