/*
 * Caches one housing row's views. DeleteImageResponseHandler reads the swipe layout's tag as the
 * id of the record to delete.
 */
package com.dordezo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;

final class HousingViewHolder {

    TextView detailText;
    TextView subtitleText;
    TextView titleText;
    TextView countText;
    ImageView thumbnail;
    SwipeLayout swipeLayout;

    final RentalManageAdapter owner;

    HousingViewHolder (RentalManageAdapter owner) {
        this.owner = owner;
    }
}
