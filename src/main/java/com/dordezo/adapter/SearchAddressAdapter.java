/*
 * Shows search suggestions for HouseItem entries, each with its title and bdName, and highlights
 * the current keyword inside the title. The keyword comes from setKeyword and is applied while
 * rows are drawn, so it has to be set before the list asks for views. Views are cached in a
 * SearchAddressViewHolder stored in the row's tag.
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
import com.dordezo.model.HouseItem;

import java.util.ArrayList;

public final class SearchAddressAdapter extends BaseAdapter {

	private ArrayList<HouseItem> addresses;
	private String               keyword;
	private Context              context;

	public SearchAddressAdapter(Context context, ArrayList<HouseItem> addresses) {
		this.context = context;
		this.addresses = addresses;
	}

	public void setKeyword(String keyword) {
		// Does not redraw; call notifyDataSetChanged after changing the keyword to update visible
		// rows.
		this.keyword = keyword;
	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchAddressViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new SearchAddressViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.search_address_list_item, null);
			viewHolder.tvSearchTitle = (TextView) convertView.findViewById(R.id.tv_search_title);
			viewHolder.tvBdName = (TextView) convertView.findViewById(R.id.tv_bd_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SearchAddressViewHolder) convertView.getTag();
		}
		// Every occurrence of keyword is wrapped in a font tag with color #60C5D7, and
		// Html.fromHtml parses the result into styled text. For example, keyword "abc" in the
		// title "xabcx" gives x, then a colored abc, then x. A null keyword makes replace throw
		// NullPointerException.
		viewHolder.tvSearchTitle.setText(Html.fromHtml(addresses.get(position).title.replace(keyword,
		        "<font color=\"#60C5D7\">" + keyword + "</font>")));
		viewHolder.tvBdName.setText(addresses.get(position).bdName);
		return convertView;
	}
}
