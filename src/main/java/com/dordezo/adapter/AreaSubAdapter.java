/*
 * Lists the bizList entries of one DictionaryCategory, the one at groupIndex, showing each entry's
 * bizName and coloring the text of the entry at selectedIndex. The group is fixed when the adapter
 * is built. setSelectedIndex only moves the highlight and redraws. Rows are reused through an
 * AreaSubViewHolder stored in the tag.
 */
package com.dordezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordezo.main.R;
import com.dordezo.model.DictionaryCategory;

import java.util.ArrayList;

public final class AreaSubAdapter extends BaseAdapter {

	private int                            selectedIndex;
	private Context                        context;
	private ArrayList<DictionaryCategory> categories = new ArrayList<DictionaryCategory>();
	/**
	 * Index into categories of the group whose bizList is shown; it must be a valid index, or
	 * getCount and getView throw IndexOutOfBoundsException.
	 */
	private int groupIndex;

	public AreaSubAdapter(Context context, ArrayList<DictionaryCategory> categories, int groupIndex, int selectedIndex) {
		this.context = context;
		this.categories = categories;
		this.groupIndex = groupIndex;
		this.selectedIndex = selectedIndex;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The count is the size of the chosen group's bizList, not of categories; e.g. three
		// categories where the group at groupIndex has five entries give five rows.
		return categories.get(groupIndex).bizList.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(groupIndex).bizList;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AreaSubViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.area_sub_list_item, null);
			viewHolder = new AreaSubViewHolder(this);
			viewHolder.tvArea = (TextView) convertView.findViewById(R.id.tv_area);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (AreaSubViewHolder) convertView.getTag();
		}

		// Only the text color marks the selection, and both branches run because recycled rows
		// keep their previous color.
		if (selectedIndex == position) {
			viewHolder.tvArea.setTextColor(context.getResources().getColor(R.color.search_text_color));
		} else {
			viewHolder.tvArea.setTextColor(context.getResources().getColor(R.color.slategrey));
		}

		viewHolder.tvArea.setText(categories.get(groupIndex).bizList.get(position).bizName);
		return convertView;
	}
}
