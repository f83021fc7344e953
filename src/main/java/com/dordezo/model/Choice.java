/*
 * Serializable option with key, label and value text, unselected by default.
 */
package com.dordezo.model;

import java.io.Serializable;

public final class Choice implements Serializable {
	public String key;
	
	public String label;
	
	public String value;

	public boolean selected = false;
}
