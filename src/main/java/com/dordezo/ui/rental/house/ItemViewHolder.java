/*
 * Caches the text and image views of one ImageItemAdapter row so that recycled rows skip lookups.
 */
package com.dordezo.ui.rental.house;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
	TextView text;
	ImageView image;
	final HousePreview preview;

	ItemViewHolder(HousePreview preview) {
		this.preview = preview;
	}
}
