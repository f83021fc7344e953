/*
 * Binds search results to list rows, each with a swipeable image pager plus title, community,
 * address, price, date and house count. Rows are recycled through SearchResultViewHolder2, but
 * every getView builds a new SearchItemImagePagerAdapter from the row's images and index. The
 * no-argument constructor leaves context null and items empty, so getCount is 0 and nothing is
 * bound.
 */
package com.dordezo.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordezo.main.R;
import com.dordezo.model.HouseListing2;

import java.util.ArrayList;

/**
 * 租房
 * 
 */
public final class SearchResultAdapter2 extends BaseAdapter {

	Context context;
	/**
	 * The constructor replaces this with the caller's own list object.
	 */
	ArrayList<HouseListing2> items = new ArrayList<HouseListing2>();

	public SearchResultAdapter2() {
	}

	public SearchResultAdapter2(Context pContext,
			ArrayList<HouseListing2> houseList) {
		this.context = pContext;
		items = houseList;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		SearchResultViewHolder2 viewHolder;

		// Views are inflated and looked up only for a new row; a recycled row gets its holder back
		// from its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.seek_house_searchlist_item, null);

			viewHolder = new SearchResultViewHolder2(this);
			viewHolder.pager = (ViewPager) convertView
					.findViewById(R.id.myviewPager);
			viewHolder.titleView = (TextView) convertView
					.findViewById(R.id.tv_title);
			viewHolder.addressView = (TextView) convertView
					.findViewById(R.id.tv_propertyAddress);
			viewHolder.priceView = (TextView) convertView
					.findViewById(R.id.tv_price);
			viewHolder.communityView = (TextView) convertView
					.findViewById(R.id.tv_comName);
			viewHolder.dateView = (TextView) convertView
					.findViewById(R.id.tv_pubDate);
			viewHolder.houseNumView = (TextView) convertView
					.findViewById(R.id.tv_houseNum);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SearchResultViewHolder2) convertView.getTag();
		}

		// A fresh pager adapter on each bind replaces the old one on a recycled ViewPager, so the
		// pages always belong to this row.
		SearchItemImagePagerAdapter adapter = new SearchItemImagePagerAdapter(
				this, items.get(position).images, position);
		// An offscreen limit of 1 keeps one neighboring page on each side alive.
		viewHolder.pager.setOffscreenPageLimit(1);
		viewHolder.pager.setAdapter(adapter);

		viewHolder.titleView.setText(items.get(position).title);
		viewHolder.communityView.setText(items.get(position).comName);
		viewHolder.addressView.setText(items.get(position).subTitle);
		viewHolder.priceView.setText(items.get(position).price);
		viewHolder.dateView.setText(items.get(position).pubDate + "发布");
		// The count line shows only for a non-empty houseNum other than "1"; for example, "3"
		// gives 总共3套, while "1", null or "" hides it with GONE.
		if (!TextUtils.isEmpty(items.get(position).houseNum)
				&& !items.get(position).houseNum.equals("1")) {
			viewHolder.houseNumView.setVisibility(View.VISIBLE);
			viewHolder.houseNumView.setText("总共"
					+ items.get(position).houseNum + "套");
		} else {
			viewHolder.houseNumView.setVisibility(View.GONE);
		}
		return convertView;
	}
}
