package com.dordezo.adapter;

import android.widget.TextView;

/**
 * Caches the text view of a category entry row for reuse when rows are recycled.
 */
final class AreaSubViewHolder {
	TextView                  tvArea;
	final AreaSubAdapter adapter;
	AreaSubViewHolder(AreaSubAdapter adapter) {
		this.adapter = adapter;
	}
}
