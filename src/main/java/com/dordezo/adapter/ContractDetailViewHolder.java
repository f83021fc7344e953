/*
 * Caches the six text views of one payment-plan row, plus its owning adapter, for reuse when the
 * row is recycled.
 */
package com.dordezo.adapter;

import android.widget.TextView;

final class ContractDetailViewHolder {

    TextView payDate;
    TextView periods;
    TextView payState;
    TextView paidAmount;
    TextView date;
    TextView monthRent;

    final ContractDetailAdapter outer;

    ContractDetailViewHolder(ContractDetailAdapter adapter) {
        this.outer = adapter;
    }
}
