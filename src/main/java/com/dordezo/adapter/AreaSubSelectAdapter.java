/*
 * Lists the bizList entries of the SubCategory at groupIndex, showing each entry's stationName and
 * coloring the text of the entry at selectedIndex. The group is chosen in the constructor and
 * stays fixed. setSelectedIndex changes the highlight and triggers a redraw. Rows reuse their
 * views through an AreaSubSelectViewHolder kept in the tag, and they inflate the same
 * area_sub_list_item layout as AreaSubAdapter.
 */
package com.dordezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordezo.main.R;
import com.dordezo.model.SubCategory;

import java.util.ArrayList;

public final class AreaSubSelectAdapter extends BaseAdapter {

	private Context                context;
	private int                   selectedIndex;
	private ArrayList<SubCategory> regions  = new ArrayList<SubCategory>();
	/**
	 * Position in regions of the group whose entries are listed; it must be in range for getCount
	 * and getView to work.
	 */
	private int                   groupIndex;

	public AreaSubSelectAdapter(Context context, ArrayList<SubCategory> regions, int groupIndex, int selectedIndex) {
		this.context = context;
		this.regions = regions;
		this.groupIndex = groupIndex;
		this.selectedIndex = selectedIndex;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
		// Without this call the list keeps showing the old highlight until it next redraws for
		// some other reason.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return regions.get(groupIndex).bizList.size();
	}

	@Override
	public Object getItem(int position) {
		return regions.get(groupIndex).bizList;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AreaSubSelectViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.area_sub_list_item, null);
			viewHolder = new AreaSubSelectViewHolder(this);
			viewHolder.tvArea = (TextView) convertView.findViewById(R.id.tv_area);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (AreaSubSelectViewHolder) convertView.getTag();
		}
		viewHolder.tvArea.setText(regions.get(groupIndex).bizList.get(position).stationName);

		// The text is set first and then the color; both color branches are needed so that a
		// recycled row loses an earlier highlight.
		if (selectedIndex == position) {
			viewHolder.tvArea.setTextColor(context.getResources().getColor(R.color.search_text_color));
		} else {
			viewHolder.tvArea.setTextColor(context.getResources().getColor(R.color.slategrey));
		}
		return convertView;
	}
}
