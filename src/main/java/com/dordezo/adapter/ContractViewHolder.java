/*
 * Caches the child views of one contract row, stored as the row's tag, so ContractAdapter can
 * refill recycled rows without finding them again.
 */
package com.dordezo.adapter;

import android.widget.TextView;

final class ContractViewHolder
{
	final ContractAdapter adapter;
    TextView dateText;
    TextView monthRentText;
    TextView payDateText;
    TextView periodsText;
    TextView payStateText;
    TextView payButton;
    TextView paidAmountText;

    ContractViewHolder(ContractAdapter contractadapter)
    {
        adapter = contractadapter;
    }
}
