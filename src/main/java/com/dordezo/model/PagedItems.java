/*
 * Holds a count, starting at zero, a label and a list of Choice items.
 */
package com.dordezo.model;

import java.util.List;

public final class PagedItems {
	public int count = 0;
	
	public String label;

	public List<Choice> items;
}
