/*
 * Caches the child views of one RentHouseAdapter row; paidAmountText here is an ImageView, unlike
 * in the other holders.
 */
package com.dordezo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class PlanViewHolder
{

	final RentHouseAdapter adapter;
    ImageView paidAmountText;
    TextView dateText;
    TextView monthRentText;
    TextView payDateText;
    TextView periodsText;
    TextView payStateText;
    TextView payButton;

    PlanViewHolder(RentHouseAdapter adaper2)
    {
        adapter = adaper2;
    }
}
