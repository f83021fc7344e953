/*
 * Caches the row views that ReservationListAdapter fills; the area field holds the row-number
 * view, not an area value.
 */
package com.dordezo.adapter;

import android.widget.TextView;

final class ReservationViewHolder
{
	final ReservationListAdapter adapter;
    TextView appointTime;
    TextView communityName;
    TextView entireRentAndArea;
    TextView area;
    TextView submitTime;

    ReservationViewHolder(ReservationListAdapter reservationlistadapter)
    {
        adapter = reservationlistadapter;
    }
}
