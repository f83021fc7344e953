package com.dordezo.adapter;

import android.widget.TextView;

/**
 * Caches the title and bdName text views of one suggestion row for use by recycled rows.
 */
final class SearchAddressViewHolder {
	TextView                     tvSearchTitle;
	TextView                     tvBdName;

	final SearchAddressAdapter adapter;

	SearchAddressViewHolder(SearchAddressAdapter adapter) {
		this.adapter = adapter;
	}
}
