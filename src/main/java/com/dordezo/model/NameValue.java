/*
 * Serializable pair of a name string and a value string.
 */
package com.dordezo.model;

import java.io.Serializable;

public final class NameValue implements Serializable {
	public String name;
	
	public String value;
}
