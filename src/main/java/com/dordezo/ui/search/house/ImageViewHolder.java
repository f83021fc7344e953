/*
 * Caches a row's title and icon views so the adapters can refill recycled rows without lookups.
 */
package com.dordezo.ui.search.house;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageViewHolder
{
    final HouseInformation information;
	ImageViewHolder(HouseInformation information)
	{
        this.information =information;
	}
    TextView title;
    ImageView icon;
}
