package com.dordezo.adapter;

import android.widget.TextView;

/**
 * Holds the title view of a history row so recycled rows skip findViewById.
 */
final class SearchHistoryViewHolder {
	TextView                     tvTitle;

	final SearchHistoryAdapter adapter;

	SearchHistoryViewHolder(SearchHistoryAdapter adapter) {
		this.adapter = adapter;
	}
}
