/*
 * Holds one search row's views so a recycled row skips findViewById; SearchResultAdapter2 fills it
 * and stores it as the row's tag.
 */
package com.dordezo.adapter;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

final class SearchResultViewHolder2 {
	ViewPager pager;
	TextView titleView;
	TextView addressView;
	TextView dateView;
	TextView priceView;
	TextView communityView;
	TextView houseNumView;

	final SearchResultAdapter2 adapter;

	SearchResultViewHolder2(SearchResultAdapter2 searchresultadapter2) {
		adapter = searchresultadapter2;
	}
}
