/*
 * Caches the cover image and text views of one rent-out row so RentOutHouseAdapter can refill
 * recycled rows without looking them up again.
 */
package com.dordezo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class RentOutViewHolder
{
	final RentOutHouseAdapter adapter;
    ImageView coverImage;
    TextView communityText;
    TextView contractCodeText;
    TextView nameText;
    TextView dateText;
    TextView statusText;
    TextView rentTypeText;

    RentOutViewHolder(RentOutHouseAdapter rentouthouseadapter)
    {
        adapter = rentouthouseadapter;
    }
}
