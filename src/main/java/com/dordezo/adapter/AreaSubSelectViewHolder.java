package com.dordezo.adapter;

import android.widget.TextView;

/**
 * Holds the single text view of a station row so recycled rows skip findViewById.
 */
final class AreaSubSelectViewHolder {
	TextView                   tvArea;

	final AreaSubSelectAdapter adapter;

	AreaSubSelectViewHolder(AreaSubSelectAdapter adapter) {
		this.adapter = adapter;
	}
}
