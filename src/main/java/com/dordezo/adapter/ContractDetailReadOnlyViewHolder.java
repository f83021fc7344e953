/*
 * Caches the six text views of one read-only payment-plan row, plus its owning adapter, so
 * recycled rows skip findViewById.
 */
package com.dordezo.adapter;

import android.widget.TextView;

final class ContractDetailReadOnlyViewHolder {

    TextView payDate;
    TextView periods;
    TextView payState;
    TextView paidAmount;
    TextView date;
    TextView monthRent;

    final ContractDetailReadOnlyAdapter outer;

    ContractDetailReadOnlyViewHolder(ContractDetailReadOnlyAdapter adapter) {
        this.outer = adapter;
    }
}
