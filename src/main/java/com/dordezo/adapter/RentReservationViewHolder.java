/*
 * Caches the six text views of an appointment row so RentReservationAdapter can refill a recycled
 * row without calling findViewById.
 */
package com.dordezo.adapter;

import android.widget.TextView;

final class RentReservationViewHolder {

	// 标识
	TextView  tvIdentifying;
	// 称呼
	TextView  tvGender;
	// 年龄
	TextView  tvAge;
	// 小区名称
	TextView  tvCommunityName;
	// 整租 | 面积
	TextView  tvRentArea;
	// 预约看房时间
	TextView  tvAppointTime;

	final RentReservationAdapter adapter;

	RentReservationViewHolder(RentReservationAdapter adapter) {
		this.adapter = adapter;
	}
}
