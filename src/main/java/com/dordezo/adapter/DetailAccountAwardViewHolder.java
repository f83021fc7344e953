/*
 * Caches the icon and five text views of an award row, type 1 in DetailAccountAdapter, so a
 * recycled row is refilled without looking its views up again.
 */
package com.dordezo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class DetailAccountAwardViewHolder {
	ImageView                  ivIcon;
	TextView                   tvTime;
	TextView                   tvLine;
	TextView                   tvText;
	TextView                   tvMoney;
	TextView                   tvRedMoney;

	final DetailAccountAdapter adapter;

	DetailAccountAwardViewHolder(DetailAccountAdapter adapter) {
		this.adapter = adapter;
	}
}
