/*
 * Shows SearchResultInfo entries with a title and a description, marking the keyword from
 * setKeyword inside each title. The highlighting runs in getView, so the keyword must be set
 * before the list first draws, and any later change needs notifyDataSetChanged. Rows cache their
 * two text views in a SearchResultViewHolder on the tag.
 */
package com.dordezo.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordezo.main.R;
import com.dordezo.model.SearchResultInfo;

import java.util.ArrayList;

public final class SearchResultAdapter extends BaseAdapter {

	private ArrayList<SearchResultInfo> results;
	private String                      keyword;
	private Context                     context;

	public SearchResultAdapter(Context context, ArrayList<SearchResultInfo> results) {
		this.context = context;
		this.results = results;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	@Override
	public int getCount() {
		return results.size();
	}

	@Override
	public Object getItem(int position) {
		return results.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchResultViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new SearchResultViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.search_result_list, null);
			viewHolder.tvSearchResultTitle = (TextView) convertView.findViewById(R.id.tv_search_result_title);
			viewHolder.tvSearchResultName = (TextView) convertView.findViewById(R.id.tv_search_result_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SearchResultViewHolder) convertView.getTag();
		}
		// replace wraps every occurrence of keyword in a font tag colored #60C5D7, and
		// Html.fromHtml turns the markup into styled text. Because the whole title passes through
		// fromHtml, any markup already in the title is rendered too. A null keyword throws
		// NullPointerException here.
		viewHolder.tvSearchResultTitle.setText(Html.fromHtml(results.get(position).getTitle().replace(keyword,
		        "<font color=\"#60C5D7\">" + keyword + "</font>")));
		viewHolder.tvSearchResultName.setText(results.get(position).getDesc());
		return convertView;
	}
}
