/*
 * Caches the child views of one contract detail row so ContractDetailAdapter2 can refill a
 * recycled row without looking them up again.
 */
package com.dordezo.adapter;

import android.widget.TextView;

final class ContractItemViewHolder {
	final ContractDetailAdapter2 adapter;
	
	TextView dateText;
	TextView monthRentText;
	TextView payDateText;
	TextView periodsText;
	TextView payStateText;
	TextView payButton;
	TextView paidAmountText;

	ContractItemViewHolder(ContractDetailAdapter2 detailAdapter2) {

		adapter = detailAdapter2;
	}
}
