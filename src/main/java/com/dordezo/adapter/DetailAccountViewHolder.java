package com.dordezo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the income layout's icon and twelve text views for type-0 rows, kept as the row tag.
 */
final class DetailAccountViewHolder {
	ImageView                  ivIcon;
	TextView                   tvTime;
	TextView                   tvLine;
	TextView                   tvText;
	TextView                   tvMoney;
	TextView                   tvMoney5;
	TextView                   tvBalance;
	TextView                   tvShowBalance;
	TextView                   tvRent;
	TextView                   tvShowRent;
	TextView                   tvDeposit;
	TextView                   tvShowDeposit;
	TextView                   tvExplain;

	final DetailAccountAdapter adapter;

	DetailAccountViewHolder(DetailAccountAdapter adapter) {
		this.adapter = adapter;
	}
}
