package com.dordezo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the address, price, intro and cover views of one recommended house row for
 * RecommendHouseAdapter.
 */
final class RecommendHouseViewHolder
{
	final RecommendHouseAdapter adapter;
    TextView address;
    TextView price;
    TextView intro;
    ImageView coverImage;

    RecommendHouseViewHolder(RecommendHouseAdapter recommendhouseadapter)
    {

        adapter = recommendhouseadapter;
    }
}
