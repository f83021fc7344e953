/*
 * Feeds a ListView with one row per SubCategory, showing its subName and marking the row at
 * selectedPosition with a highlight text color and background. The list and the first selection
 * come from the constructor. setSelectedPosition moves the highlight and asks the list to redraw.
 * getView reuses recycled rows through an AreaListViewHolder kept in each row's tag.
 */
package com.dordezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.main.R;
import com.dordezo.model.SubCategory;

import java.util.ArrayList;

/**
 * 区域列表数据填充
 */
public final class AreaListAdapter extends BaseAdapter {

	/**
	 * Index of the highlighted row; a value outside 0..getCount()-1 highlights nothing.
	 */
	private int                   selectedPosition;
	private Context               context;
	private ArrayList<SubCategory> regions = new ArrayList<SubCategory>();

	public AreaListAdapter(Context context, ArrayList<SubCategory> regions, int selectedPosition) {
		this.context = context;
		// The caller's list is kept by reference, so later changes to it show after
		// notifyDataSetChanged.
		this.regions = regions;
		this.selectedPosition = selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		// Redraws the visible rows so the old highlight is cleared and the new one painted.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return regions.size();
	}

	@Override
	public Object getItem(int position) {
		return regions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AreaListViewHolder viewHolder;
		// A null convertView means there is no row to reuse, so the layout is inflated, its views
		// are looked up once and the holder is stored in the tag; later calls read the holder back
		// with getTag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.area_list_item, null);
			viewHolder = new AreaListViewHolder(this);
			viewHolder.tvArea = (TextView) convertView.findViewById(R.id.tv_area);
			viewHolder.ivRightArrow = (ImageView) convertView.findViewById(R.id.iv_right_arrow);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (AreaListViewHolder) convertView.getTag();
		}
		// Both branches set text and background because a recycled row still carries the colors of
		// the position it last showed; e.g. with selectedPosition 2, row 2 gets search_text_color
		// on list_hui and every other row gets slategrey on white.
		if (selectedPosition ==  position) {
			viewHolder.tvArea.setTextColor(context.getResources().getColor(R.color.search_text_color));
			convertView.setBackgroundColor(context.getResources().getColor(R.color.list_hui));
		} else {
			viewHolder.tvArea.setTextColor(context.getResources().getColor(R.color.slategrey));
			convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
		}
		viewHolder.tvArea.setText(regions.get(position).subName);
		return convertView;
	}
}
