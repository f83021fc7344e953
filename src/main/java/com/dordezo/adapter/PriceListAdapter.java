/*
 * Shows ProfileItem names as a single-choice price list. The row at selectedPosition gets a fixed
 * selected background and highlight text color, and every other row gets a selector background and
 * grey text. selectPosition changes the choice and redraws, while setSelectedPosition only stores
 * it. Views are reused through a PriceListViewHolder kept in each row's tag.
 */
package com.dordezo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordezo.main.R;
import com.dordezo.model.ProfileItem;

import java.util.ArrayList;

public final class PriceListAdapter extends BaseAdapter {

	private ArrayList<ProfileItem> prices;
	private Context                  context;
	/**
	 * -1 matches no position, so no row is highlighted until one is chosen.
	 */
	private int                      selectedPosition = -1;
	private Drawable selectedBackground;
	private int normalBackgroundRes;

	public PriceListAdapter(Context context, ArrayList<ProfileItem> prices,
	        int normalBackgroundRes, int selectedBackgroundRes) {
		this.context = context;
		this.prices = prices;

		// One Drawable is loaded here and given to whichever row is selected, while normal rows
		// get a fresh Drawable from getDrawable on each call.
		selectedBackground = this.context.getResources().getDrawable(R.drawable.price_item_select);
		this.normalBackgroundRes = R.drawable.choose_eara_item_selector;
	}

	public void selectPosition(int selected) {
		if (prices != null) {
			// Values at or past the end are ignored; e.g. with 4 prices, selectPosition(4) changes
			// nothing, while a negative value passes the check and clears the highlight.
			if (selected < prices.size()) {
				selectedPosition = selected;
				notifyDataSetChanged();
			}
		}
	}

	public void setSelectedPosition(int selectedPosition){
		// Stores the choice without calling notifyDataSetChanged, so visible rows show it only on
		// their next redraw.
		this.selectedPosition = selectedPosition;
	}
	
	@Override
	public int getCount() {
		return prices.size();
	}

	@Override
	public Object getItem(int position) {
		return prices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PriceListViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.search_price_list_item, null);
			viewHolder = new PriceListViewHolder(this);
			viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PriceListViewHolder) convertView.getTag();
		}
		viewHolder.tvTitle.setText(prices.get(position).name);
		// Background and color are reset in both branches because recycled rows keep the look of
		// their last position.
		if (position == selectedPosition) {
			convertView.setBackgroundDrawable(selectedBackground);
			viewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.search_text_color));
		} else {
			convertView.setBackgroundDrawable(context.getResources().getDrawable(normalBackgroundRes));
			viewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.slategrey));
		}
		return convertView;
	}
}
