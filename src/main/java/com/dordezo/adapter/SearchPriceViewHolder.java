package com.dordezo.adapter;

import android.widget.TextView;

/**
 * Caches the title view of a price row so recycled rows skip the lookup.
 */
final class SearchPriceViewHolder {
	TextView                  tvTitle;

	final SearchPriceAdapter adapter;

	SearchPriceViewHolder(SearchPriceAdapter adapter) {
		this.adapter = adapter;
	}
}
