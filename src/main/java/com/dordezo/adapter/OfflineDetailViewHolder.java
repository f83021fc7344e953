/*
 * Caches the views of one offline detail row, including the pay date layout that
 * OfflineDetailAdapter shows or hides by payment state.
 */
package com.dordezo.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

final class OfflineDetailViewHolder
{
	final OfflineDetailAdapter adapter;
    TextView dateText;
    TextView monthRentText;
    TextView payDateText;
    TextView periodsText;
    TextView payStateText;
    TextView paidAmountText;
    LinearLayout payDateLayout;

    OfflineDetailViewHolder(OfflineDetailAdapter offlinedetailadapter)
    {
        adapter = offlinedetailadapter;
    }
}
