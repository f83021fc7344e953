/*
 * Caches the views of one area row so that a recycled row needs no findViewById lookups.
 */
package com.dordezo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class AreaListViewHolder {
	TextView                   tvArea;
	ImageView                 ivRightArrow;

	final AreaListAdapter adapter;

	AreaListViewHolder(AreaListAdapter adapter) {
		this.adapter = adapter;
	}
}
