/*
 * Lists viewing appointments from AppointInfo entries, one row each with a running number, gender,
 * age, community name, rent type with area, and appointment time. On first use, getView inflates a
 * row and caches its six text views in a RentReservationViewHolder on the tag. It then refills
 * those views for every position the row shows.
 */
package com.dordezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordezo.main.R;
import com.dordezo.model.AppointInfo;

import java.util.ArrayList;

public final class RentReservationAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Package-private and kept by reference; the constructor replaces the empty default list with
	 * the caller's list.
	 */
	ArrayList<AppointInfo> reservations = new ArrayList<AppointInfo>();

	public RentReservationAdapter(Context context, ArrayList<AppointInfo> reservations) {
		this.context = context;
		this.reservations = reservations;
	}

	@Override
	public int getCount() {
		return reservations.size();
	}

	@Override
	public Object getItem(int position) {
		return reservations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		RentReservationViewHolder viewHolder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.rent_reservation_list_item, null);
			viewHolder = new RentReservationViewHolder(this);
			viewHolder.tvIdentifying = (TextView) convertView.findViewById(R.id.tv_identifying);
			viewHolder.tvGender = (TextView) convertView.findViewById(R.id.tv_gender);
			viewHolder.tvAge = (TextView) convertView.findViewById(R.id.tv_age);
			viewHolder.tvCommunityName = (TextView) convertView.findViewById(R.id.tv_community_name);
			viewHolder.tvRentArea = (TextView) convertView.findViewById(R.id.tv_entireRentAndArea);
			viewHolder.tvAppointTime = (TextView) convertView.findViewById(R.id.tv_appoint_time);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (RentReservationViewHolder) convertView.getTag();
		}

		// Numbering starts at 1: position + 1 is added first and then turned into text, so
		// position 0 shows "1".
		viewHolder.tvIdentifying.setText(position + 1 + "");
		viewHolder.tvGender.setText(reservations.get(position).gender);
		// Appends 后 to the age, so an age of 90 shows as "90后".
		viewHolder.tvAge.setText(reservations.get(position).age + "后");
		viewHolder.tvCommunityName.setText(reservations.get(position).communityName);
		// Joins the rent type and the area with " | " and adds the square-metre sign, so an
		// entireRent of X and an area of 80 show as "X | 80㎡".
		viewHolder.tvRentArea.setText(reservations.get(position).entireRent + " | " + reservations.get(position).area + "㎡");
		viewHolder.tvAppointTime.setText(reservations.get(position).appointTime);

		return convertView;
	}

}
