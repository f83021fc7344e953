package com.dordezo.adapter;

import android.widget.TextView;

/**
 * Caches the title and description views of one search result row so recycled rows skip
 * findViewById.
 */
final class SearchResultViewHolder {

	TextView                      tvSearchResultTitle;
	TextView                      tvSearchResultName;

	final SearchResultAdapter adapter;

	SearchResultViewHolder(SearchResultAdapter adapter) {
		this.adapter = adapter;
	}
}
