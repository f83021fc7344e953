/*
 * Shows past search strings, one text row for each entry in the list given to the constructor.
 * Rows are inflated once, their title view is cached in a SearchHistoryViewHolder on the tag, and
 * the rows are then reused as the list scrolls. The list is held by reference, so the caller can
 * add or remove entries and call notifyDataSetChanged to refresh.
 */
package com.dordezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordezo.main.R;

import java.util.ArrayList;

public final class SearchHistoryAdapter extends BaseAdapter {

	private ArrayList<String>      historyItems = new ArrayList<String>();
	private Context                context;

	public SearchHistoryAdapter(Context context, ArrayList<String> historyItems) {
		this.context = context;
		this.historyItems = historyItems;
	}

	@Override
	public int getCount() {
		return historyItems.size();
	}

	@Override
	public Object getItem(int position) {
		return historyItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchHistoryViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.search_history_item, null);
			viewHolder = new SearchHistoryViewHolder(this);
			viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SearchHistoryViewHolder) convertView.getTag();
		}
		// Only the text is set per position, since nothing else in the row depends on the entry.
		viewHolder.tvTitle.setText(historyItems.get(position));
		return convertView;
	}
}
