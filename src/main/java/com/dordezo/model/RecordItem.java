/*
 * Serializable holder of a name, value, count and remark.
 */
package com.dordezo.model;

import java.io.Serializable;

public final class RecordItem implements Serializable{
	public String name;
	public String value;
	public int count;
	public String remark;
}
