/*
 * Mutable pair of a key string and a value string.
 */
package com.dordezo.model;

public final class KeyValueItem {
	public String key;
	public String value;
}
