/*
 * Shows KeyValueItem keys as a single-choice price list. The row at selectedPosition gets a fixed
 * selected background and highlight color, and the rest get the selector background and grey text.
 * selectPosition is the only way to change the choice, and it redraws the list. Rows are reused
 * through a SearchPriceViewHolder kept in the tag and inflate the same search_price_list_item
 * layout as PriceListAdapter.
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
import com.dordezo.model.KeyValueItem;

import java.util.ArrayList;

public final class SearchPriceAdapter extends BaseAdapter {

	private ArrayList<KeyValueItem> prices;
	private Context                  context;
	/**
	 * Starts at -1, which no row position equals, so nothing is highlighted at first.
	 */
	private int                      selectedPosition = -1;
	private Drawable selectedBackground;
	private int normalBackgroundRes;

	public SearchPriceAdapter(Context context, ArrayList<KeyValueItem> prices,
	        int normalBackgroundRes, int selectedBackgroundRes) {
		this.context = context;
		this.prices = prices;

		selectedBackground = this.context.getResources().getDrawable(R.drawable.price_item_select);
		// Both backgrounds are fixed resources set here; the selected one is loaded once and
		// shared.
		this.normalBackgroundRes = R.drawable.choose_eara_item_selector;
	}

	public void selectPosition(int selected) {
		if (prices != null) {
			// Only indexes below the size are taken; e.g. with 5 items, 5 or more is ignored,
			// while -1 passes and clears the highlight.
			if (selected < prices.size()) {
				selectedPosition = selected;
				notifyDataSetChanged();
			}
		}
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
		SearchPriceViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.search_price_list_item, null);
			viewHolder = new SearchPriceViewHolder(this);
			viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SearchPriceViewHolder) convertView.getTag();
		}
		// Only the key is shown; the value stays in the item for callers of getItem.
		viewHolder.tvTitle.setText(prices.get(position).key);
		// Both branches reset the background and text color, because a recycled row may still show
		// the look of a row that was selected.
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
