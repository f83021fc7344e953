/*
 * Backs a list of DictionaryCategory entries, showing each entry's dicName in a reused row and
 * highlighting one selected row. The caller passes the starting selection. setSelectedPosition
 * moves it and redraws, and getView colours a row by whether its position equals the selection.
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
import com.dordezo.model.DictionaryCategory;

import java.util.ArrayList;

public final class AreaAdapter extends BaseAdapter {
	private ArrayList<DictionaryCategory> areas = new ArrayList<DictionaryCategory>();
	private Context context;
	private int selectedPosition;

	public AreaAdapter(Context context, ArrayList<DictionaryCategory> items, int selectedPosition) {
		this.context = context;
		// The adapter keeps the caller's list reference and drops the empty default, so it reads
		// the caller's own list.
		areas = items;
		this.selectedPosition = selectedPosition;
	}

	public final void setSelectedPosition(int position) {
		selectedPosition = position;
		// Without this call, rows already on screen would keep the old highlight.
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return areas.size();
	}

	@Override
	public final Object getItem(int position) {
		return areas.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ThumbViewHolder holder;
		// Rows are inflated once and then recycled, and the holder kept in the tag saves repeated
		// findViewById lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.area_list_item, null);
			holder = new ThumbViewHolder(this);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_area);
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.iv_right_arrow);
			convertView.setTag(holder);

		} else {
			holder = (ThumbViewHolder) convertView.getTag();
		}

		holder.nameText.setText(areas.get(position).dicName);
		// Both branches set text colour and background because a recycled row may still carry the
		// other state.
		if (selectedPosition == position) {
			holder.nameText.setTextColor(context.getResources().getColor(R.color.search_text_color));
			convertView.setBackgroundColor(context.getResources().getColor(R.color.list_hui));
		} else {

			holder.nameText.setTextColor(context.getResources().getColor(R.color.slategrey));
			convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
		}

		return convertView;
	}

}
