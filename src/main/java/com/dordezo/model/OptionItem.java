package com.dordezo.model;

/**
 * Plain holder. enabled and selected start false.
 */
public final class OptionItem {
	public String label;
	public String value;
	public boolean enabled;
	public boolean selected;
	// value is a temporary local file, deleted once uploaded
	public boolean local;
}
