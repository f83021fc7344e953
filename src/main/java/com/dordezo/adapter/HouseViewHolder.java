/*
 * Caches the text, image and layout views of one RentalManageAdapter2 row so recycled rows need no
 * further lookups, and keeps a reference to that adapter.
 */
package com.dordezo.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class HouseViewHolder {
    TextView address;
    ImageView imageCover; 
    TextView publishDate;
    RelativeLayout contentLayout;
    TextView status;
    TextView agencyName;
    TextView subtitle;
    TextView extraText;
    TextView titleView;
    final RentalManageAdapter2 owner;

    HouseViewHolder(RentalManageAdapter2 rentalmanageadapter2)
    {
    	owner = rentalmanageadapter2;
    }
}
