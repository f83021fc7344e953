package com.dordezo.adapter;

import android.widget.TextView;

/**
 * Caches the title view of a price row for reuse when rows are recycled.
 */
final class PriceListViewHolder {
	TextView                  tvTitle;

	final PriceListAdapter adapter;

	PriceListViewHolder(PriceListAdapter adapter) {
		this.adapter = adapter;
	}
}
